package com.ht.adsdk.core.config;

import org.json.JSONObject;

/**
 * The SDK's settings; the host sets them before it uses the SDK.
 */
public class SdkConfig {
    public static String channel = "";
    /**
     * Turns ads on whatever the channel.
     */
    public static boolean forceAdEnabled;
    /**
     * Nonzero turns ads on for the green and 233 channels.
     */
    public static int adEnabledFlag;
    public static AdSettings adConfig = new AdSettings();

    public static class AdSettings {
        public String bannerPosId;
        public boolean bannerOpen = true;
        /**
         * A {@link BannerPosition.Horizontal} name.
         */
        public String bannerHorizontalAlign = BannerPosition.Horizontal.CENTER.name();
        /**
         * A {@link BannerPosition.Vertical} name.
         */
        public String bannerVerticalAlign = BannerPosition.Vertical.BOTTOM.name();
        public Integer bannerOffset = 0;
        /**
         * Ad name to an object whose numeric keys give the value at each index.
         */
        public JSONObject complexAdConfig;

        public String getBannerPosId() {
            return bannerPosId;
        }

        public boolean isBannerOpen() {
            return bannerOpen;
        }

        public String getBannerHorizontalAlign() {
            return bannerHorizontalAlign;
        }

        public String getBannerVerticalAlign() {
            return bannerVerticalAlign;
        }

        public Integer getBannerOffset() {
            return bannerOffset;
        }

        public JSONObject getComplexAdConfig() {
            return complexAdConfig;
        }
    }
}

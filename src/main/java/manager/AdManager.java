package manager;

import android.text.TextUtils;

import com.ht.adsdk.core.config.SdkConfig;

import ht.adsdk.util.ChannelFilter;

public class AdManager {
    public static AdManager instance;

    public LayerConfig layerConfig = new LayerConfig();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The banner (type 1, as BannerController.bannerType) is available when ads are on for the
     * channel and the config gives it a position id and opens it. No other type is.
     */
    public boolean isAdTypeAvailable(Integer type) {
        return type != null && type == 1 && ChannelFilter.isAdEnabled()
                && !TextUtils.isEmpty(SdkConfig.adConfig.getBannerPosId()) && SdkConfig.adConfig.isBannerOpen();
    }

    public LayerConfig getLayerConfig() {
        return layerConfig;
    }

    /**
     * Where the SDK's views go among the decor view's children.
     */
    public static class LayerConfig {
        /**
         * The banner's index in the decor view; -1 puts it on top.
         */
        public int bannerIndex = -1;

        public int getBannerIndex() {
            return bannerIndex;
        }
    }
}

/*
 * Static predicates over SdkConfig.channel that use prefix and exact-name matches to classify the
 * current distribution channel. isAdEnabled also consults SdkConfig.forceAdEnabled and
 * adEnabledFlag.
 */
package ht.adsdk.util;

import com.ht.adsdk.core.config.SdkConfig;

public class ChannelFilter {
    public static boolean isRunChannelExcluded() {
        // Example: "233abc" gives false, "233tfd" gives true, "run1" gives false, and "oppo" gives
        // true.
        return !(SdkConfig.channel.startsWith("233") && !SdkConfig.channel.equals("233tfd")) && !SdkConfig.channel.startsWith("run");
    }
    public static boolean isNotRestrictedChannel() {
        return !SdkConfig.channel.startsWith("kuaishou") &&
                !SdkConfig.channel.startsWith("kocks") &&
                !SdkConfig.channel.startsWith("toutiao") &&
                !SdkConfig.channel.startsWith("xiaomi") &&
                !SdkConfig.channel.equals("dev") &&
                !SdkConfig.channel.equals("green");
    }
    public static boolean isXiaomi() {
        return SdkConfig.channel.startsWith("xiaomi");
    }
    public static boolean isMainChannel() {
        return !SdkConfig.channel.startsWith("233") && !SdkConfig.channel.startsWith("meta");
    }
    public static boolean isAibox() {
        return SdkConfig.channel.startsWith("aibox");
    }
    public static boolean isNotGreen() {
        return !SdkConfig.channel.equals("green");
    }
    public static boolean isVendorChannel() {
        return SdkConfig.channel.startsWith("oppo") ||
                SdkConfig.channel.startsWith("xiaomi") ||
                SdkConfig.channel.startsWith("vivo") ||
                SdkConfig.channel.startsWith("huawei") ||
                SdkConfig.channel.startsWith("runhuawei");
    }
    public static boolean isAdEnabled() {
        // Order matters. forceAdEnabled beats everything, while aibox and meta stay disabled even
        // with a nonzero adEnabledFlag. A nonzero flag overrides the green and 233 rules that
        // follow.
        if (SdkConfig.forceAdEnabled) return true;
        if (SdkConfig.channel.startsWith("aibox")) return false;
        if (SdkConfig.channel.startsWith("meta")) return false;
        if (SdkConfig.adEnabledFlag != 0) return true;
        if (SdkConfig.channel.equals("green")) return false;
        return !SdkConfig.channel.startsWith("233") || SdkConfig.channel.equals("233tfd");
    }

    public static boolean isAdAllowed() {
        // Unlike isAdEnabled, this ignores both config flags and allows aibox channels.
        if (SdkConfig.channel.equals("green") ) return false;
        if (SdkConfig.channel.startsWith("233") && !SdkConfig.channel.equals("233tfd") ) return false;
        return  !SdkConfig.channel.startsWith("meta");
    }
}

package ht.adsdk.util;

import common.HostProvider;

public class ConfigNames {
    private static String splitJSONFileName = "tt_gmconfig";
    private static String jsonFileName = "gmconfig.json";

    /**
     * Channels starting with "run" always get the fixed host, whatever env is.
     */
    public static String getHost(int env, String channel) {
        if(channel.startsWith("run")) {
            return "sdk-host.example";
        }else {
            return HostProvider.getHost(env);
        }
    }

    /**
     * The mapping follows the fields, not the parameter name: true returns "gmconfig.json" and
     * false returns "tt_gmconfig".
     */
    public static String getConfigFileName(boolean isSplit) {
        if (isSplit) {
            return jsonFileName;
        } else {
            return splitJSONFileName;
        }
    }

}

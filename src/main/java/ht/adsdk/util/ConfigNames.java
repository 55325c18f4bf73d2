/*
 * Chooses the config host from the channel: "run" channels get a fixed host, and other channels
 * get HostProvider's host for env. Also maps a split flag to one of two config file names.
 */
package ht.adsdk.util;

import common.HostProvider;

public class ConfigNames {
    private static String splitJSONFileName = "tt_gmconfig";
    private static String jsonFileName = "gmconfig.json";

    public static String getHost(int env, String channel) {
        if(channel.startsWith("run")) {
            return "sdk-host.example";
        }else {
            return HostProvider.getHost(env);
        }
    }

    /**
     * true returns the split file name "tt_gmconfig" and false returns "gmconfig.json".
     */
    public static String getConfigFileName(boolean isSplit) {
        if (isSplit) {
            return splitJSONFileName;
        } else {
            return jsonFileName;
        }
    }

}

package com.ht.adsdk.core.config;

public class HTMonitor {
    /**
     * When the app was last entered, in milliseconds; kept in memory only.
     */
    public static long lastEnterAppTime;
}

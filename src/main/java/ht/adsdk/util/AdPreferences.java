/*
 * Static helpers over one private SharedPreferences file named by prefsName, kept in a static
 * field after the first lookup. Typed getters and setters wrap that file. Boolean flags such as
 * review, anti-addiction skip and unzip default to false. Privacy counts as accepted whenever
 * ChannelFilter reports ads disabled. Two recorders persist the first active time once and count
 * app entries.
 */
package ht.adsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ht.adsdk.core.config.HTMonitor;

public class AdPreferences {
    public static final String TAG = "HT_AD_" + AdPreferences.class.getSimpleName();

    public static final String prefsName = "ht_ad_sdk_sp_data";

    public static final String trackChannelKey = "KEY_TRACK_CHANNEL";
    public static final String activeKey = "KEY_ACTIVE";
    public static final String orientationKey = "KEY_ORIENTATION";
    public static final String privacyKey = "KEY_PRIVACY";
    public static final String activeTimeKey = "KEY_ACTIVE_TIME";
    public static final String enterAppTimesKey = "KEY_ENTER_APP_TIMES";
    public static final String unzipDataKey = "KEY_UNZIP_DATA";
    public static final String cityKey = "KEY_CITY";
    public static final String oaidKey = "KEY_OAID";
    public static final String reviewingKey = "KEY_REVIEWING";
    public static final String reqPermitTimesKey = "KEY_REQ_PERMIT_TIMES";
    public static final String trTotalKey = "KEY_TR_TOTAL";
    public static final String skipAntiAddictKey = "KEY_SKIP_ANTI_ADDICT";


    /**
     * Only the context from the first call is used; later context arguments are ignored once this
     * field is set.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences getPreferences(Context context) {
        if (preferences != null) {
            return preferences;
        } else {
            return preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public static boolean isReviewing(Context context) {
        return getBoolean(context, reviewingKey, false);
    }

    public static boolean isSkipAntiAddict(Context context) {
        return getBoolean(context, skipAntiAddictKey, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply writes to disk asynchronously, but the new value is visible right away to reads
        // through the same SharedPreferences instance.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static boolean isPrivacyAccepted(Context context) {
        // For channels with ads disabled this returns true without reading the stored privacy
        // flag.
        if (!ChannelFilter.isAdEnabled()) {
            return true;
        }
        return getBoolean(context, privacyKey, false);
    }

    public static boolean isUnzipData(Context context) {
         return getBoolean(context, unzipDataKey, false);
    }

    public static void setLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }
    public static void recordActiveTime(Context context){
        // A stored value of 0 means unset, so only the first call records a time and later calls
        // keep it.
        if(getLong(context, activeTimeKey, 0) == 0) {
            setLong(context, activeTimeKey, System.currentTimeMillis());
        }
    }
    public static void recordEnterApp(Context context) {
        // A read-then-write increment, so the first entry stores 1. The entry time is kept only in
        // HTMonitor's static field, not in preferences.
        long times = getLong(context, enterAppTimesKey, 0);
        setLong(context, enterAppTimesKey, times + 1);
        HTMonitor.lastEnterAppTime = System.currentTimeMillis();
    }
}

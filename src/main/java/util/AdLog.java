/*
 * Thin wrappers over android.util.Log: debug takes the caller's tag, while error always logs under
 * HT_AD with an optional throwable.
 */
package util;

import android.util.Log;

public class AdLog {
    public static final String TAG = "HT_AD";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}

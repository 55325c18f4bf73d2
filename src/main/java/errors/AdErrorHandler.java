/*
 * Logs an ad load failure's code and ad name as an error; the activity is not read.
 */
package errors;

import android.app.Activity;

import util.AdLog;

public class AdErrorHandler {
    public static void onLoadError(Activity activity, int code, String name) {
        AdLog.error("load error code=" + code + ", ad=" + name, null);
    }
}

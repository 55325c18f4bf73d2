/*
 * Lazily created singleton that turns show and load-failure events into debug lines under its own
 * tag; the activity argument is not read by either method.
 */
package report;

import android.app.Activity;

import data.EcpmInfo;
import util.AdLog;

/**
 * Records ad events with their fields through AdLog; the SDK names no event server.
 */
public class AdReporter {
    public static final String TAG = "HT_AD_" + AdReporter.class.getSimpleName();
    public static AdReporter instance;

    public static synchronized AdReporter getInstance() {
        if (instance == null) {
            instance = new AdReporter();
        }
        return instance;
    }

    public void reportShow(Activity activity, String type, String posId, EcpmInfo info) {
        // info must not be null; a null Double field prints as "null", and a price of 100 prints
        // as 100.0.
        AdLog.debug(TAG, "show type=" + type + ", posId=" + posId + ", ecpm=" + info.ecpm + ", bidPrice="
                + info.bidPrice + ", adnName=" + info.adnName + ", adnPosId=" + info.adnPosId);
    }

    public void reportLoadFailed(Activity activity, String type, String message) {
        AdLog.debug(TAG, "loadFailed type=" + type + ", " + message);
    }
}

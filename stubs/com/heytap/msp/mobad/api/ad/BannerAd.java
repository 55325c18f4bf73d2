// Stand-in for the HeyTap ad network's banner ad, which can't be had here: no network is called.
// Its view is a plain grey box with the word "Ad"; loadAd reports ready and then shown.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final TextView view;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        view = new TextView(activity);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return view;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdReady();
            listener.onAdShow();
        }
    }

    /**
     * The stand-in's fixed price.
     */
    public int getECPM() {
        return 100;
    }

    public void destroyAd() {
        listener = null;
    }
}

package ht.adsdk.listener;

/**
 * Receives BannerController's events: prepared after setup, ready, load failed, and closed.
 */
public interface AdCallback {
    void onAdReady();

    void onAdLoadFailed();

    void onAdPrepared();

    void onAdClose();
}

/*
 * Builds, positions and drives a single banner ad for one activity, using settings read from
 * SdkConfig. The constructor runs setUpBanner through init. Setup inflates a container, places it
 * on the activity's decor view using configured gravity and margins, and creates a BannerAd wired
 * to a shared listener, with the container hidden. The listener's callbacks set the loaded flag,
 * show or hide the container, report shows and failures, and notify the AdCallback. close destroys
 * the BannerAd and nulls it, so the next load builds a new one in the same container. load,
 * refresh, hide and destroy return early when setup left adEnabled false.
 */
package ht.adsdk.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.ht.adsdk.R;
import com.ht.adsdk.core.config.BannerPosition;
import com.ht.adsdk.core.config.SdkConfig;

import errors.AdErrorHandler;

import common.AdConstants;

import api.BannerLoader;

import report.AdReporter;

import data.EcpmInfo;

import manager.AdManager;

import util.AdLog;
import util.DisplayUtil;

import ht.adsdk.listener.AdCallback;

public class BannerController implements BannerLoader {
    /**
     * Set true in onAdReady and false in close; refresh only loads when it is false.
     */
    public boolean loaded;
    /**
     * Becomes true only at the end of setUpBanner, after the container and first BannerAd exist.
     */
    public boolean adEnabled;

    public FrameLayout container;
    public BannerAd bannerAd;
    public Activity activity;
    public AdCallback callback;
    public static final String TAG = "HT_AD_" + BannerController.class.getSimpleName();
    public IBannerAdListener adListener;
    /**
     * Incremented once per onAdClose callback.
     */
    public int closeCount = 0;
    public final int bannerType = 1;

    /**
     * Setup runs inside the constructor, so callback.onAdPrepared can fire before the constructor
     * returns.
     */
    public BannerController(Activity act, AdCallback cb) {
        this.activity = act;
        this.callback = cb;
        this.init();
    }
    @Override
    public void load() {
        if(!adEnabled){
            return;
        }
        AdLog.debug(TAG, "loadBannerAd");
        // bannerAd is only null here after close; the first load after setup reuses the instance
        // setUpBanner created and just calls loadAd.
        if (bannerAd == null) {
            container.removeAllViews();
            String posId = SdkConfig.adConfig.getBannerPosId();
            bannerAd = new BannerAd(activity, posId);
            bannerAd.setAdListener(adListener);
            View view = bannerAd.getAdView();
            container.addView(view);

            // The container stays hidden until onAdReady makes it visible.
            container.setVisibility(View.GONE);
        }
        bannerAd.loadAd();
    }

    public final ViewGroup getRootView(Activity act){
        return (ViewGroup) act.getWindow().getDecorView();
    }

    @Override
    public boolean isEnabled() {
        return adEnabled;
    }

    @Override
    public void refresh() {
        if(!adEnabled){
            return;
        }
        AdLog.debug(TAG, "refreshBanner" + loaded);
        // A banner that is already loaded is left alone, so refresh does not request a new ad
        // while one is showing.
        if (!loaded) {
            this.load();
        }
    }

    @Override
    public void hide() {
        if(adEnabled) {
            this.close();
        }
    }

    /**
     * Not gated by adEnabled. It resets loaded and drops bannerAd so that a later load or refresh
     * starts from a fresh BannerAd.
     */
    public final void close() {
        AdLog.debug(TAG, "close");
        container.setVisibility(View.GONE);
        if (bannerAd != null) {
            container.removeAllViews();
            bannerAd.destroyAd();
            bannerAd = null;
        }
        loaded = false;
    }

    public final void setUpBanner() {
        AdLog.debug(TAG, "initAdLoader");
        String adId = SdkConfig.adConfig.getBannerPosId();
        // Returning here leaves container, adListener and bannerAd unset and adEnabled false.
        if (TextUtils.isEmpty(adId) || !SdkConfig.adConfig.isBannerOpen()) {
            adEnabled = false;
            return;
        }

        container = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.com_ht_adsdk_layout_banner, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Example: LEFT with offset 20 gives START gravity and leftMargin dpToPx(10). In the
        // centred case, offset -20 gives rightMargin dpToPx(10), and 0 gives rightMargin
        // dpToPx(0). For LEFT or RIGHT, an offset of zero or less adds no margin.
        int gravity = Gravity.CENTER_HORIZONTAL;
        String hAlign = SdkConfig.adConfig.getBannerHorizontalAlign();
        Integer marginX = SdkConfig.adConfig.getBannerOffset();
        if (hAlign.equals(BannerPosition.Horizontal.LEFT.name())) {
            gravity = Gravity.START;
            if (marginX > 0) {
                params.leftMargin = DisplayUtil.dpToPx(activity,  marginX / 2.0f);
            }
        }else if (hAlign.equals(BannerPosition.Horizontal.RIGHT.name())) {
            gravity = Gravity.END;
            if (marginX > 0) {
                params.rightMargin = DisplayUtil.dpToPx(activity, marginX / 2.0f);
            }
        }else {
            if (marginX > 0) {
                params.leftMargin = DisplayUtil.dpToPx(activity, marginX / 2.0f);
            }else {
                params.rightMargin = DisplayUtil.dpToPx(activity, Math.abs(marginX.floatValue()) / 2.0f);
            }
        }
        // Any vertical value other than TOP, not just BOTTOM, places the banner at the bottom.
        String vAlign = SdkConfig.adConfig.getBannerVerticalAlign();
        if(vAlign.equals(BannerPosition.Vertical.TOP.name())) {
            gravity |= Gravity.TOP;
        }else {
            gravity |= Gravity.BOTTOM;
        }
        params.gravity = gravity;

        ViewGroup rootView = getRootView(activity);
        // The index from the layer config sets where the banner sits among the decor view's
        // children, and so its stacking order.
        rootView.addView(container, AdManager.getInstance().getLayerConfig().getBannerIndex(), params);
        // The same listener instance is attached to this BannerAd and to any BannerAd that load
        // recreates after a close.
        adListener = new IBannerAdListener() {
            @Override
            public void onAdFailed(final String msg) {

            }

            @Override
            public void onAdShow() {
                AdLog.debug(TAG, "banner show");
                // ECPM is read from the live bannerAd, which close may already have nulled.
                if (bannerAd != null) {
                    AdReporter.getInstance().reportShow(activity, AdConstants.AdType.BANNER, SdkConfig.adConfig.getBannerPosId(),
                            new EcpmInfo(Double.valueOf(bannerAd.getECPM()), 0.0, "", ""));
                }
            }

            @Override
            public void onAdReady() {
                callback.onAdReady();
                AdLog.debug(TAG, "banner load success.");
                // Showing the container and setting loaded here is what lets refresh skip
                // reloading.
                container.setVisibility(View.VISIBLE);
                if (bannerAd.getAdView() != null) {
                    AdLog.debug(TAG, "AAAAAAAAAA");
                }
                loaded = true;
            }

            @Override
            public void onAdClick() {
                AdLog.debug(TAG, "banner click");
                // A click tears the banner down, so the next refresh loads a new one.
                close();
            }

            @Override
            public void onAdClose() {
                callback.onAdClose();
                AdLog.debug(TAG, "banner onAdClose");
                closeCount++;
                close();
            }

            @Override
            public void onAdFailed(final int code, final String msg) {
                AdLog.debug(TAG, "onAdLoadFailed, code=" + code + ", msg=" + msg);
                AdErrorHandler.onLoadError(activity, code, "banner");
                callback.onAdLoadFailed();
                // close runs before the failure report so loaded is false and a later refresh
                // retries.
                close();
                AdReporter.getInstance().reportLoadFailed(activity, AdConstants.AdType.BANNER, "LoadFailed code=" + code + ", msg=" + msg);
            }
        };

        bannerAd = new BannerAd(activity, SdkConfig.adConfig.getBannerPosId());
        bannerAd.setAdListener(adListener);
        View view = bannerAd.getAdView();
        container.addView(view);
        container.setVisibility(View.GONE);
        adEnabled = true;
        // onAdPrepared fires only after adEnabled is true.
        callback.onAdPrepared();
    }

    @Override
    public void destroy() {
        // activity is cleared even when disabled. Destroy leaves the container attached and keeps
        // the bannerAd reference.
        activity = null;
        if(!adEnabled) {
            return;
        }
        if(bannerAd != null) {
            bannerAd.destroyAd();
        }
    }

    @Override
    public boolean init() {
        this.setUpBanner();
        // Reports whether setup succeeded.
        return adEnabled;
    }

    @Override
    public void tr() {

    }
}

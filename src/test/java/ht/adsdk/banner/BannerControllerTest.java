/*
 * Robolectric tests of BannerController's placement, load, hide, refresh, destroy and failure
 * handling on a real activity's decor view. The banner ad class used here reports ready and then
 * shown synchronously inside loadAd, so a whole load finishes within load(). The tests also check
 * the host messages sent by AdTypeNotifier. setUp resets every static setting, so one test's
 * changes can't reach another.
 */
package ht.adsdk.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ht.adsdk.core.config.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import dispatch.MessageDispatcher;
import ht.adsdk.listener.AdCallback;
import manager.AdManager;
import report.AdReporter;
import util.AdLog;

@RunWith(RobolectricTestRunner.class)
public class BannerControllerTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Records the callbacks in the order they arrive, so the tests can assert on their sequence.
     */
    private final AdCallback callback = new AdCallback() {
        public void onAdReady() { events.add("ready"); }
        public void onAdLoadFailed() { events.add("failed"); }
        public void onAdPrepared() { events.add("prepared"); }
        public void onAdClose() { events.add("close"); }
    };
    private Activity activity;
    private ViewGroup decor;

    @Before
    public void setUp() {
        // SdkConfig fields and the AdManager singleton are statics that last for the whole JVM;
        // clearing AdManager.instance stops a bannerIndex of 0 set in one test from leaking into
        // the next.
        SdkConfig.channel = "oppo";
        SdkConfig.forceAdEnabled = false;
        SdkConfig.adEnabledFlag = 0;
        SdkConfig.adConfig = new SdkConfig.AdSettings();
        SdkConfig.adConfig.bannerPosId = "pos1";
        AdManager.instance = null;
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    private int dp(int dp) {
        // Math.round matches DisplayUtil's add-0.5-and-truncate for positive values, so expected
        // margins agree with the controller's pixels.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    private String logs(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void bannerIsPlacedLoadedShownAndReported() {
        SdkConfig.adConfig.bannerHorizontalAlign = "LEFT";
        SdkConfig.adConfig.bannerVerticalAlign = "TOP";
        SdkConfig.adConfig.bannerOffset = 40;
        BannerController banner = new BannerController(activity, callback);

        // With the default bannerIndex of -1, the container is added as the decor view's last
        // child, so it sits above the others.
        assertSame(banner.container, decor.getChildAt(decor.getChildCount() - 1));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.container.getLayoutParams();
        assertEquals(Gravity.START | Gravity.TOP, params.gravity);
        // The test expects an offset of 40 to become a 20 dp margin on the aligned left side.
        assertEquals(dp(20), params.leftMargin);
        // The container stays hidden until an ad has loaded.
        assertEquals(View.GONE, banner.container.getVisibility());

        banner.load();
        assertEquals(View.VISIBLE, banner.container.getVisibility());
        assertTrue(banner.loaded);
        // The prepared callback must come before ready; the report line carries ecpm 100.0, the
        // Double form of the banner ad's getECPM value of 100.
        assertEquals(List.of("prepared", "ready"), events);
        assertTrue(logs(AdReporter.TAG).contains("show type=BANNER, posId=pos1, ecpm=100.0"));

        banner.hide();
        assertEquals(View.GONE, banner.container.getVisibility());
        // hide both hides the container and drops the ad; refresh then loads a new one, and the
        // container must hold exactly one child, so the old view is not left behind.
        assertNull(banner.bannerAd);
        banner.refresh();
        assertTrue(banner.loaded);
        assertEquals(1, banner.container.getChildCount());
        banner.destroy();
        // destroy clears the activity reference.
        assertNull(banner.activity);
    }

    @Test
    public void centredBannerTakesSideFromOffsetSignAndLayerIndex() {
        // A centred banner with a negative offset is expected to get its 20 dp margin on the right
        // and none on the left; bannerIndex 0 puts the container first among the decor's children,
        // beneath the rest.
        SdkConfig.adConfig.bannerOffset = -40;
        AdManager.getInstance().layerConfig.bannerIndex = 0;
        BannerController banner = new BannerController(activity, callback);

        assertSame(banner.container, decor.getChildAt(0));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.container.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertEquals(dp(20), params.rightMargin);
        assertEquals(0, params.leftMargin);
    }

    @Test
    public void loadFailureReachesHandlerCallbackAndReporter() {
        BannerController banner = new BannerController(activity, callback);
        banner.load();
        // Fires the listener's failure directly after a successful load, to see how the controller
        // reacts to a failure event.
        banner.adListener.onAdFailed(3, "no fill");

        assertEquals(List.of("prepared", "ready", "failed"), events);
        assertNull(banner.bannerAd);
        assertFalse(banner.loaded);
        assertEquals(View.GONE, banner.container.getVisibility());
        // The failure goes to AdErrorHandler, which logs code and name under AdLog.TAG, and to
        // AdReporter, which adds the message text.
        assertTrue(logs(AdLog.TAG).contains("load error code=3, ad=banner"));
        assertTrue(logs(AdReporter.TAG).contains("loadFailed type=BANNER, LoadFailed code=3, msg=no fill"));
    }

    @Test
    public void emptyPositionIdOrClosedBannerAttachesNothing() {
        // An empty position id or a closed banner must attach no container, and every lifecycle
        // call on such a controller must do nothing without throwing: the child count stays the
        // same and no callbacks fire.
        int children = decor.getChildCount();
        SdkConfig.adConfig.bannerPosId = "";
        BannerController noId = new BannerController(activity, callback);
        SdkConfig.adConfig.bannerPosId = "pos1";
        SdkConfig.adConfig.bannerOpen = false;
        BannerController closed = new BannerController(activity, callback);

        for (BannerController banner : List.of(noId, closed)) {
            assertFalse(banner.isEnabled());
            assertNull(banner.container);
            banner.load();
            banner.refresh();
            banner.hide();
            banner.destroy();
        }
        assertEquals(children, decor.getChildCount());
        assertTrue(events.isEmpty());
    }

    @Test
    public void adTypeUpdateReachesHostReceiverOnlyWhenAvailable() {
        List<String> received = new ArrayList<>();
        // The host receiver records the message's what value together with the adType from its
        // data bundle.
        MessageDispatcher.getInstance().receiver = msg -> received.add(msg.what + ":" + msg.getData().getInt("adType"));

        // Of the three updates only the last one, type 1 after the channel has changed to green,
        // is expected to reach the receiver; type 2 and type 1 under the setup channel send
        // nothing.
        new AdTypeNotifier().updateAdType(2);
        new AdTypeNotifier().updateAdType(1);
        SdkConfig.channel = "green";
        new AdTypeNotifier().updateAdType(1);
        // Delivers the messages queued on the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("27:1"), received);
    }
}

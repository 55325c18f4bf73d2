/*
 * Robolectric tests of the SDK's utility rules: the channel checks in ChannelFilter, the
 * AdPreferences store, ComplexAdHelper's lookup with a last-position reset, host and config file
 * names, the Gson Time adapter, and ApiException's message. setUp resets the static SdkConfig
 * fields and AdPreferences.preferences, so each test starts with the default channel settings, an
 * empty ad config and no preferences object.
 */
package ht.adsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ht.adsdk.core.config.HTMonitor;
import com.ht.adsdk.core.config.SdkConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.Time;
import java.util.HashMap;
import java.util.Map;

import apierror.ApiException;
import common.HostProvider;
import timeadapter.TimeTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SdkConfig.channel = "oppo";
        SdkConfig.forceAdEnabled = false;
        SdkConfig.adEnabledFlag = 0;
        SdkConfig.adConfig = new SdkConfig.AdSettings();
        // Cleared so that the preferences object from an earlier test is not reused.
        AdPreferences.preferences = null;
    }

    @Test
    public void channelRules() {
        // A 233-prefixed channel is expected to have ads off with the flag at 0 and on once
        // adEnabledFlag is nonzero, while ads stay disallowed.
        SdkConfig.channel = "233abc";
        assertFalse(ChannelFilter.isAdEnabled());
        assertFalse(ChannelFilter.isAdAllowed());
        assertFalse(ChannelFilter.isRunChannelExcluded());
        SdkConfig.adEnabledFlag = 1;
        assertTrue(ChannelFilter.isAdEnabled());
        assertFalse(ChannelFilter.isAdAllowed());
        // A channel that the flag does not cover stays off with the flag set; only forceAdEnabled
        // turns it on. Both are reset afterwards so the next cases start clean.
        SdkConfig.channel = "meta";
        assertFalse(ChannelFilter.isAdEnabled());
        SdkConfig.forceAdEnabled = true;
        assertTrue(ChannelFilter.isAdEnabled());
        SdkConfig.forceAdEnabled = false;
        SdkConfig.adEnabledFlag = 0;

        // This 233 channel is expected to have ads on even with the flag at 0, and to count as an
        // excluded run channel.
        SdkConfig.channel = "233tfd";
        assertTrue(ChannelFilter.isAdEnabled());
        assertTrue(ChannelFilter.isRunChannelExcluded());
        // With the flag at 0, green has ads off and is treated as a restricted channel.
        SdkConfig.channel = "green";
        assertFalse(ChannelFilter.isAdEnabled());
        assertFalse(ChannelFilter.isNotGreen());
        assertFalse(ChannelFilter.isNotRestrictedChannel());
        // The test expects channel strings that carry a trailing digit to still pass their name
        // checks, with each check giving its own answer for whether ads are enabled.
        SdkConfig.channel = "aibox1";
        assertTrue(ChannelFilter.isAibox());
        assertFalse(ChannelFilter.isAdEnabled());
        SdkConfig.channel = "runhuawei";
        assertTrue(ChannelFilter.isVendorChannel());
        assertFalse(ChannelFilter.isRunChannelExcluded());
        SdkConfig.channel = "xiaomi2";
        assertTrue(ChannelFilter.isXiaomi());
        assertFalse(ChannelFilter.isNotRestrictedChannel());
        assertTrue(ChannelFilter.isAdEnabled());
    }

    @Test
    public void preferencesStoreAndRecordInTheSdkFile() {
        // Each setter writes to the SharedPreferences file ht_ad_sdk_sp_data in private mode; the
        // read at 831 goes straight to that file to confirm it.
        AdPreferences.setBoolean(context, AdPreferences.reviewingKey, true);
        AdPreferences.setLong(context, AdPreferences.trTotalKey, 42L);
        AdPreferences.setString(context, AdPreferences.cityKey, "Hangzhou");
        assertTrue(AdPreferences.isReviewing(context));
        assertEquals(42L, AdPreferences.getLong(context, AdPreferences.trTotalKey, 0));
        assertEquals("Hangzhou", context.getSharedPreferences("ht_ad_sdk_sp_data", Context.MODE_PRIVATE)
                .getString(AdPreferences.cityKey, null));

        // Privacy is not accepted until it is stored as true; with it stored as false, the green
        // channel is still expected to count as accepted.
        assertFalse(AdPreferences.isPrivacyAccepted(context));
        AdPreferences.setBoolean(context, AdPreferences.privacyKey, true);
        assertTrue(AdPreferences.isPrivacyAccepted(context));
        AdPreferences.setBoolean(context, AdPreferences.privacyKey, false);
        SdkConfig.channel = "green";
        assertTrue(AdPreferences.isPrivacyAccepted(context));

        // The first call stores a positive time; after the value is set to 5, a second call is
        // expected to leave it unchanged, so an existing value is not overwritten.
        AdPreferences.recordActiveTime(context);
        long first = AdPreferences.getLong(context, AdPreferences.activeTimeKey, 0);
        assertTrue(first > 0);
        AdPreferences.setLong(context, AdPreferences.activeTimeKey, 5L);
        AdPreferences.recordActiveTime(context);
        assertEquals(5L, AdPreferences.getLong(context, AdPreferences.activeTimeKey, 0));

        // Each recordEnterApp call adds one to the stored count, so two calls give 2, and each
        // also sets the in-memory lastEnterAppTime.
        HTMonitor.lastEnterAppTime = 0;
        AdPreferences.recordEnterApp(context);
        AdPreferences.recordEnterApp(context);
        assertEquals(2L, AdPreferences.getLong(context, AdPreferences.enterAppTimesKey, 0));
        assertTrue(HTMonitor.lastEnterAppTime > 0);
    }

    @Test
    public void complexAdValueAndLastPositionReset() throws Exception {
        Map<String, Integer> lastPos = new HashMap<>();
        // With no complexAdConfig set, any lookup returns 0.
        assertEquals(0, (int) ComplexAdHelper.getComplexAd("inter", 1, lastPos));
        // Under "inter", numeric keys 1 to 3 map to 10, 20 and 30; "bad" has a non-numeric key.
        SdkConfig.adConfig.complexAdConfig = new JSONObject("{\"inter\":{\"1\":10,\"2\":20,\"3\":30},\"bad\":{\"x\":1}}");
        lastPos.put("inter", 2);

        // Trace: reading index 2 returns 20 and leaves lastPos at 2; reading index 3, the largest
        // key, returns 30 and resets lastPos for "inter" to 0.
        assertEquals(20, (int) ComplexAdHelper.getComplexAd("inter", 2, lastPos));
        assertEquals(2, (int) lastPos.get("inter"));
        assertEquals(30, (int) ComplexAdHelper.getComplexAd("inter", 3, lastPos));
        assertEquals(0, (int) lastPos.get("inter"));
        // An absent index, an absent name and an object with no numeric keys each give 0.
        assertEquals(0, (int) ComplexAdHelper.getComplexAd("inter", 9, lastPos));
        assertEquals(0, (int) ComplexAdHelper.getComplexAd("missing", 1, lastPos));
        assertEquals(0, (int) ComplexAdHelper.getComplexAd("bad", 1, lastPos));
    }

    @Test
    public void hostsAndConfigFileNames() {
        // With env 1, a run-prefixed channel is expected to get its own host, while other channels
        // use HostProvider's per-env host, so env 0 and env 1 differ.
        assertEquals("sdk-host.example", ConfigNames.getHost(1, "run01"));
        assertEquals(HostProvider.getHost(1), ConfigNames.getHost(1, "oppo"));
        assertNotEquals(ConfigNames.getHost(0, "oppo"), ConfigNames.getHost(1, "oppo"));
        // The boolean picks between two config file names.
        assertEquals("tt_gmconfig", ConfigNames.getConfigFileName(true));
        assertEquals("gmconfig.json", ConfigNames.getConfigFileName(false));
    }

    @Test
    public void timeJsonAndApiExceptionMessage() {
        // With the adapter factory registered, "01:02:03 PM" must round-trip unchanged, JSON null
        // maps to and from null, and a string that does not parse must raise JsonSyntaxException.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(TimeTypeAdapter.FACTORY).create();
        Time time = gson.fromJson("\"01:02:03 PM\"", Time.class);
        assertEquals("\"01:02:03 PM\"", gson.toJson(time));
        assertNull(gson.fromJson("null", Time.class));
        assertEquals("null", gson.toJson(null, Time.class));
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"noon\"", Time.class));

        // The message is expected to be the code and the text joined by "#".
        assertEquals("404#x", new ApiException(404, "x").getMessage());
    }
}

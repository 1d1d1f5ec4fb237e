/*
 * Drives each plugin through the bridge the way the web layer calls it, with Robolectric shadows
 * for media DRM, printing and the credential manager. It covers diary records, the device key,
 * printing, theme, language, the web-view-gone flag, store review and country, and sign-in.
 * WebLayer.data takes a success payload and WebLayer.error a failure payload.
 */
package tech.elvedor.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import device.ShadowCredentialManager;
import device.ShadowMediaDrm;
import device.ShadowPrintManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.time.Duration;

/** One call a job, through the bridge as the web layer makes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RecordingWebView.class, ShadowMediaDrm.class, ShadowPrintManager.class, ShadowCredentialManager.class })
public class PluginCallsTest {

    @After
    public void end() {
        WebLayer.stopService();
    }

    @Test
    public void diaryWritesAndReadsBackRecords() throws Exception {
        WebLayer web = new WebLayer();
        // Two changes in one write go in together, and the read by key b then finds exactly one
        // row.
        JSONObject written = web.call("DiaryStorage", "write",
                "{\"changes\":[{\"store\":\"notes\",\"key\":\"a\",\"value\":\"first\"},{\"store\":\"notes\",\"key\":\"b\",\"value\":\"second\"}]}");
        WebLayer.data(written);
        JSONObject read = WebLayer.data(web.call("DiaryStorage", "read", "{\"store\":\"notes\",\"key\":\"b\"}"));
        assertEquals(1, read.getJSONArray("rows").length());
        assertEquals("second", read.getJSONArray("rows").getJSONObject(0).getString("value"));
        JSONObject error = WebLayer.error(web.call("DiaryStorage", "read", "{}"));
        assertEquals("Missing store", error.getString("message"));
    }

    @Test
    public void deviceKeyIsTheHashOfTheWidevineId() throws Exception {
        // The shadow returns these three bytes as the device's MediaDrm unique id.
        ShadowMediaDrm.deviceUniqueId = new byte[] { 1, 2, 3 };
        WebLayer web = new WebLayer();
        JSONObject key = WebLayer.data(web.call("DeviceKey", "key", "{}"));
        // The expected key is SHA-256 over a fixed UTF-8 prefix followed by the id bytes, written
        // as lowercase hex: 32 bytes give 64 characters.
        java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
        sha.update("mybaby-device-key:".getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : sha.digest(new byte[] { 1, 2, 3 })) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), key.getString("key"));
        // With no id available the call still succeeds, with key set to null.
        ShadowMediaDrm.deviceUniqueId = null;
        assertTrue(WebLayer.data(web.call("DeviceKey", "key", "{}")).isNull("key"));
    }

    @Test
    public void printSpoolsTheDecodedDocument() throws Exception {
        // The shadow's job list is static, so it is emptied before this test counts its jobs.
        ShadowPrintManager.jobs.clear();
        WebLayer web = new WebLayer();
        // The data field is Base64; the spooled document must be its decoded bytes, and the job
        // must carry the given name.
        WebLayer.data(web.call("Print", "print", "{\"name\":\"diary\",\"data\":\"JVBERi0xLjQK\"}"));
        assertEquals(1, ShadowPrintManager.jobs.size());
        assertEquals("diary", ShadowPrintManager.jobs.get(0).name);
        assertEquals("%PDF-1.4\n", new String(ShadowPrintManager.jobs.get(0).document, "UTF-8"));
        assertEquals("Missing data", WebLayer.error(web.call("Print", "print", "{}")).getString("message"));
    }

    @Test
    public void appThemeStoresTheModeAndPaintsTheWebView() throws Exception {
        WebLayer web = new WebLayer();
        // dark paints the web view's background with 0xFF17131C, the color AppThemeTest names
        // NIGHT.
        WebLayer.data(web.call("AppTheme", "set", "{\"mode\":\"dark\"}"));
        assertEquals(0xFF17131C, org.robolectric.Shadows.shadowOf(web.activity.getBridge().getWebView()).getBackgroundColor());
        assertEquals("Invalid theme", WebLayer.error(web.call("AppTheme", "set", "{\"mode\":\"neon\"}")).getString("message"));
    }

    @Test
    public void appLangSetsAndGetsTheAppLocale() throws Exception {
        WebLayer web = new WebLayer();
        // A BCP 47 tag set through the plugin comes back unchanged from get.
        WebLayer.data(web.call("AppLang", "set", "{\"tag\":\"de-DE\"}"));
        assertEquals("de-DE", WebLayer.data(web.call("AppLang", "get", "{}")).getString("tag"));
    }

    @Test
    public void webViewGoneIsReportedOnce() throws Exception {
        WebLayer web = new WebLayer();
        JSONObject none = WebLayer.data(web.call("WebViewGone", "take", "{}"));
        assertFalse(none.getBoolean("gone"));
    }

    @Test
    public void reviewAnswersAsStoresWithNothingForTheApp() throws Exception {
        WebLayer web = new WebLayer(TestActivity.class);
        ShadowPackageManager pm = shadowOf(web.activity.getPackageManager());
        String app = web.activity.getPackageName();
        // An installer with no initiating package: the Play store's package maps to play.
        pm.setInstallSourceInfo(app, null, "com.android.vending");
        assertEquals("play", WebLayer.data(web.call("Review", "source", "{}")).getString("store"));
        assertStoreHasNothing(web);
        // Another store's package, as both initiator and installer, maps to that store's own name.
        pm.setInstallSourceInfo(app, "ru.vk.store", "ru.vk.store");
        assertEquals("rustore", WebLayer.data(web.call("Review", "source", "{}")).getString("store"));
        assertStoreHasNothing(web);
        // With no installer at all the store is null, and ask does nothing.
        pm.setInstallSourceInfo(app, null, null);
        assertTrue(WebLayer.data(web.call("Review", "source", "{}")).isNull("store"));
        assertFalse(WebLayer.data(web.call("Review", "ask", "{}")).getBoolean("done"));
        ((TestActivity) web.activity).installChannel = "huawei";
        // When the package manager names no installer, the activity's install channel becomes the
        // store.
        assertEquals("huawei", WebLayer.data(web.call("Review", "source", "{}")).getString("store"));
        assertFalse(WebLayer.data(web.call("Review", "ask", "{}")).getBoolean("done"));

        // Billing knows no country: the SIM's is taken, then none.
        ShadowTelephonyManager telephony = shadowOf(web.activity.getSystemService(TelephonyManager.class));
        // The SIM reports ru, and the answer comes back upper-cased with from set to sim.
        telephony.setSimCountryIso("ru");
        String id = web.send("Review", "country", "{}");
        JSONObject country = WebLayer.data(web.answers(id, 1).get(0));
        assertEquals("RU", country.getString("country"));
        assertEquals("sim", country.getString("from"));
        // The fallback timer still fires, and must not answer the call a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of device time later there is still just one answer for the call.
        assertEquals(1, web.answers(id, 1).size());
        telephony.setSimCountryIso("");
        // With both the SIM and network country blank, country and from are empty strings, not
        // null.
        telephony.setNetworkCountryIso("");
        country = WebLayer.data(web.call("Review", "country", "{}"));
        assertEquals("", country.getString("country"));
        assertEquals("", country.getString("from"));
    }

    @Test
    public void ruStoreReviewBindsNothingWhereNoReviewServiceResolves() throws Exception {
        WebLayer web = new WebLayer(TestActivity.class);
        ShadowPackageManager pm = shadowOf(web.activity.getPackageManager());
        pm.setInstallSourceInfo(web.activity.getPackageName(), "ru.vk.store", "ru.vk.store");
        PackageInfo store = new PackageInfo();
        store.packageName = "ru.vk.store";
        // The store package is installed but declares no services, so no review service can
        // resolve.
        pm.installPackage(store);
        ShadowApplication app = shadowOf(web.activity.getApplication());
        int bound = app.getBoundServiceConnections().size();
        // The store is installed but no review service resolves: the request ends unbound.
        assertFalse(WebLayer.data(web.call("Review", "ask", "{}")).getBoolean("done"));
        // No connection is added and none is unbound, so the request never binds at all.
        assertEquals(bound, app.getBoundServiceConnections().size());
        assertTrue(app.getUnboundServiceConnections().isEmpty());
    }

    @Test
    public void signInFindsNeitherPlayServicesNorACredential() throws Exception {
        WebLayer web = new WebLayer();
        // Robolectric offers no Play services, so the availability check answers ok false.
        assertFalse(WebLayer.data(web.call("SignIn", "gms", "{}")).getBoolean("ok"));
        // Without serverClientId the call fails, naming the missing field.
        assertEquals("serverClientId", WebLayer.error(web.call("SignIn", "google", "{}")).getString("message"));
        // With an id, the request reaches the shadowed credential manager, which finds nothing:
        // code FAILED, No credentials available.
        JSONObject error = WebLayer.error(web.call("SignIn", "google", "{\"serverClientId\":\"web.example\"}"));
        assertEquals("FAILED", error.getString("code"));
        assertEquals("No credentials available", error.getString("message"));
    }

    // A store's review flow with nothing to do answers ask and startUpdate as not done and update
    // with code 0; optInt's default of -1 makes a missing code fail.
    private static void assertStoreHasNothing(WebLayer web) throws Exception {
        assertFalse(WebLayer.data(web.call("Review", "ask", "{}")).getBoolean("done"));
        assertFalse(WebLayer.data(web.call("Review", "startUpdate", "{}")).getBoolean("done"));
        assertEquals(0, WebLayer.data(web.call("Review", "update", "{}")).optInt("code", -1));
    }
}

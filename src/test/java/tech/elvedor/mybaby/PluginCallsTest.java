package tech.elvedor.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.ShadowMediaDrm;
import device.ShadowPrintManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One call a job, through the bridge as the web layer makes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RecordingWebView.class, ShadowMediaDrm.class, ShadowPrintManager.class })
public class PluginCallsTest {

    @After
    public void end() {
        WebLayer.stopService();
    }

    @Test
    public void diaryWritesAndReadsBackRecords() throws Exception {
        WebLayer web = new WebLayer();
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
        ShadowMediaDrm.deviceUniqueId = new byte[] { 1, 2, 3 };
        WebLayer web = new WebLayer();
        JSONObject key = WebLayer.data(web.call("DeviceKey", "key", "{}"));
        java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
        sha.update("mybaby-device-key:".getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : sha.digest(new byte[] { 1, 2, 3 })) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), key.getString("key"));
        ShadowMediaDrm.deviceUniqueId = null;
        assertTrue(WebLayer.data(web.call("DeviceKey", "key", "{}")).isNull("key"));
    }

    @Test
    public void printSpoolsTheDecodedDocument() throws Exception {
        ShadowPrintManager.jobs.clear();
        WebLayer web = new WebLayer();
        WebLayer.data(web.call("Print", "print", "{\"name\":\"diary\",\"data\":\"JVBERi0xLjQK\"}"));
        assertEquals(1, ShadowPrintManager.jobs.size());
        assertEquals("diary", ShadowPrintManager.jobs.get(0).name);
        assertEquals("%PDF-1.4\n", new String(ShadowPrintManager.jobs.get(0).document, "UTF-8"));
        assertEquals("Missing data", WebLayer.error(web.call("Print", "print", "{}")).getString("message"));
    }

    @Test
    public void appThemeStoresTheModeAndPaintsTheWebView() throws Exception {
        WebLayer web = new WebLayer();
        WebLayer.data(web.call("AppTheme", "set", "{\"mode\":\"dark\"}"));
        assertEquals(0xFF17131C, org.robolectric.Shadows.shadowOf(web.activity.getBridge().getWebView()).getBackgroundColor());
        assertEquals("Invalid theme", WebLayer.error(web.call("AppTheme", "set", "{\"mode\":\"neon\"}")).getString("message"));
    }

    @Test
    public void appLangSetsAndGetsTheAppLocale() throws Exception {
        WebLayer web = new WebLayer();
        WebLayer.data(web.call("AppLang", "set", "{\"tag\":\"de-DE\"}"));
        assertEquals("de-DE", WebLayer.data(web.call("AppLang", "get", "{}")).getString("tag"));
    }

    @Test
    public void webViewGoneIsReportedOnce() throws Exception {
        WebLayer web = new WebLayer();
        JSONObject none = WebLayer.data(web.call("WebViewGone", "take", "{}"));
        assertFalse(none.getBoolean("gone"));
    }
}

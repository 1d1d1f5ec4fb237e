/*
 * Tests what happens when the WebView's render process dies. The loss is handed straight to the
 * WebView client, and the test checks what WebViewGonePlugin keeps in its preferences and what the
 * plugin's take call returns. end destroys the media service after each test.
 */
package tech.elvedor.mybaby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RecordingWebView.class })
public class WebViewGoneTest {
    @After
    public void end() {
        WebLayer.stopService();
    }


    private static boolean loseRenderProcess(WebLayer web) {
        WebView webView = web.activity.getBridge().getWebView();
        // The detail reports a crash at priority 0. The boolean returned is the client's own
        // answer to the loss, which the first test requires to be true.
        return shadowOf(webView).getWebViewClient().onRenderProcessGone(webView, new RenderProcessGoneDetail() {
            @Override
            public boolean didCrash() {
                return true;
            }

            @Override
            public int rendererPriorityAtExit() {
                return 0;
            }
        });
    }

    @Test
    public void lostRenderProcessRestartsTheVisibleHostAndIsTakenOnce() throws Exception {
        WebLayer web = new WebLayer();
        assertTrue(loseRenderProcess(web));
        SharedPreferences prefs = WebViewGonePlugin.getPrefs(web.activity);
        assertTrue(prefs.contains("at"));
        // A fresh WebLayer stands for the app after the restart and reads the same application's
        // preferences. Its take reports the loss, and the next take finds it cleared.
        JSONObject taken = WebLayer.data(new WebLayer().call("WebViewGone", "take", "{}"));
        assertTrue(taken.getBoolean("gone"));
        assertTrue(taken.getBoolean("didCrash"));
        assertTrue(taken.getBoolean("visible"));
        JSONObject again = WebLayer.data(new WebLayer().call("WebViewGone", "take", "{}"));
        assertFalse(again.getBoolean("gone"));
        assertFalse(again.getBoolean("didCrash"));
    }

    @Test
    public void hiddenHostRestartsWhenItNextStarts() {
        WebLayer web = new WebLayer();
        // Pausing and stopping first leaves the host hidden when the process is lost. Only the
        // visible flag is written then, and "at" appears only once start runs again.
        web.controller.pause().stop();
        loseRenderProcess(web);
        SharedPreferences prefs = WebViewGonePlugin.getPrefs(web.activity);
        assertFalse(prefs.getBoolean("visible", true));
        assertFalse(prefs.contains("at"));
        web.controller.start();
        assertTrue(prefs.contains("at"));
    }
}

/*
 * Replays a file of bridge messages one at a time against a launched MainActivity. Each call's
 * first answer is awaited before the next line is posted, and every recorded script is echoed in
 * order to standard output. The printed counter marks how far RecordingWebView's list has been
 * echoed, so no script is printed twice.
 */
package tech.elvedor.stories;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import device.ShadowCredentialManager;
import device.ShadowMediaDrm;
import device.ShadowPrintManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import tech.elvedor.mybaby.RecordingWebView;
import tech.elvedor.mybaby.WebLayer;

/**
 * The program's start (the README's start command, not part of the test run): launches MainActivity with the
 * device's stand-ins, posts each plugin call of the file that the property "calls" names (one JSON message a line)
 * to the bridge's JavaScript interface, and prints each result and event that the bridge hands back to the WebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RecordingWebView.class, ShadowMediaDrm.class, ShadowPrintManager.class, ShadowCredentialManager.class })
public class StartCommand {

    @Test
    public void start() throws Exception {
        WebLayer web = new WebLayer();
        int printed = 0;
        // Blank lines are skipped. Every other line must be one JSON object with a callbackId,
        // which both the post and the wait need.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) continue;
            web.post(line);
            web.answers(new JSONObject(line).getString("callbackId"), 1);
            for (; printed < RecordingWebView.scripts.size(); printed++) System.out.println(RecordingWebView.scripts.get(printed));
        }
        // Idling the main looper after the last call lets queued work run, so late results and
        // events are printed before the service stops.
        shadowOf(Looper.getMainLooper()).idle();
        for (; printed < RecordingWebView.scripts.size(); printed++) System.out.println(RecordingWebView.scripts.get(printed));
        // The service is stopped here because this class has no @After method.
        WebLayer.stopService();
    }
}

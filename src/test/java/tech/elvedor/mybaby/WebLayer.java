/*
 * Drives the app from the web side in Robolectric tests. Each instance clears the recorded
 * scripts, builds a StoryService, registers that service's binder for the media session bind, and
 * then sets up the host activity. Calls go out as bridge messages numbered by a per-instance
 * counter. Answers are found by scanning the scripts that RecordingWebView records. The running
 * service is held statically, so the next instance, or stopService after a test, destroys the
 * previous one first.
 */
package tech.elvedor.mybaby;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import com.getcapacitor.MessageHandler;

import device.AndroidKeyStoreProvider;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;

import tech.elvedor.stories.MainActivity;

import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the web layer's part: posts each call as a JSON message to the WebView's JavaScript
 * interface, and reads the results and events that the bridge hands back as JavaScript.
 */
public final class WebLayer {
    /**
     * Every recorded script must start with this text and end with one closing parenthesis. parse
     * strips both to get the message.
     */
    private static final String PREFIX = "window.Capacitor.fromNative(";
    public final ActivityController<? extends MainActivity> controller;
    public final MainActivity activity;
    public final StoryService service;
    private static ServiceController<StoryService> running;
    private final Class<? extends MainActivity> host;
    /**
     * Starts at 0 for each instance, so the first call's id is "1". Because construction clears
     * the recorded scripts, ids reused by a later instance never match an earlier host's answers.
     */
    private int nextId;

    /** Starts MainActivity on a new device, with an empty key store. */
    public WebLayer() {
        this(MainActivity.class);
    }

    /** Starts the host, MainActivity or a test's subclass of it, on a new device. */
    public WebLayer(Class<? extends MainActivity> host) {
        this(host, true);
    }

    private WebLayer(Class<? extends MainActivity> host, boolean newDevice) {
        this.host = host;
        // The host installs the device's key store stand-in.
        if (newDevice) {
            // Removing the provider before adding it replaces one that an earlier test registered
            // under the same name. restart passes false, which leaves the provider already
            // registered in place.
            Security.removeProvider("AndroidKeyStore");
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        RecordingWebView.scripts.clear();
        // The device runs one media session service and binds a controller to it.
        stopService();
        // create runs only the service's onCreate; no start command is sent.
        running = Robolectric.buildService(StoryService.class).create();
        service = running.get();
        // Binding to StoryService's component now hands back this instance's binder for the
        // session interface, so the activity's controller reaches this same service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StoryService.class),
                service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        // setup takes the activity through create, start, resume and becoming visible, so the
        // bridge and its WebView exist when the constructor returns.
        controller = Robolectric.buildActivity(host).setup();
        activity = controller.get();
    }

    /** Ends this host and starts it again on the same device, as after the app's process restarts. */
    public WebLayer restart() {
        // The old activity is torn down only if it is still alive, so an already destroyed host is
        // not destroyed twice.
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
        return new WebLayer(host, false);
    }

    /** The device stops the service at the end of each test, while the player's thread still runs. */
    public static void stopService() {
        if (running != null) running.destroy();
        running = null;
    }

    public String send(String pluginId, String methodName, String options) {
        String callbackId = String.valueOf(++nextId);
        // The options text is inserted as it is and must already be a JSON value. The ids and
        // names are not escaped.
        post("{\"callbackId\":\"" + callbackId + "\",\"pluginId\":\"" + pluginId
                + "\",\"methodName\":\"" + methodName + "\",\"options\":" + options + "}");
        return callbackId;
    }

    /** Posts the message to the bridge's JavaScript interface, as the web layer does. */
    public void post(String message) {
        // The cast holds only when the test runs with RecordingWebView as the WebView shadow, as
        // every test here configures.
        RecordingWebView shadow = (RecordingWebView) shadowOf(activity.getBridge().getWebView());
        ((MessageHandler) shadow.getJavascriptInterface("androidBridge")).postMessage(message);
    }

    /** Sends the call and waits for its first answer. */
    public JSONObject call(String pluginId, String methodName, String options) {
        return answers(send(pluginId, methodName, options), 1).get(0);
    }

    /** Waits until the call has had count answers and returns them in order. */
    public List<JSONObject> answers(String callbackId, int count) {
        // The limit is 20 seconds of real time, with checks about every 5 ms.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            // The device's clock moves on as the web layer waits, so that timed work (the player's) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            List<JSONObject> found = new ArrayList<>();
            // Every pass rescans all scripts from the start, so answers come back in recorded
            // order. Every script, even one for another call, must parse as a fromNative message
            // or the wait fails.
            for (String script : RecordingWebView.scripts) {
                JSONObject message = parse(script);
                if (callbackId.equals(message.optString("callbackId"))) found.add(message);
            }
            // Returns once at least count answers exist, and returns all of them, so the list can
            // hold more than count.
            if (found.size() >= count) return found;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("No answer to call " + callbackId);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static JSONObject parse(String script) {
        if (!script.startsWith(PREFIX)) throw new AssertionError("Not a result: " + script);
        try {
            // Drops the prefix and the last character. For example,
            // "window.Capacitor.fromNative({...})" yields "{...}".
            return new JSONObject(script.substring(PREFIX.length(), script.length() - 1));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    public static JSONObject data(JSONObject answer) {
        // A missing success field reads as false, so the answer counts as rejected. A missing data
        // object gives null.
        if (!answer.optBoolean("success")) throw new AssertionError("Rejected: " + answer);
        return answer.optJSONObject("data");
    }

    public static JSONObject error(JSONObject answer) {
        // Only an answer whose success is true fails here. The result is null when there is no
        // error object.
        if (answer.optBoolean("success")) throw new AssertionError("Resolved: " + answer);
        return answer.optJSONObject("error");
    }
}

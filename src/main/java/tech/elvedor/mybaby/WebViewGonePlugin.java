/*
 * Records WebView loss in private SharedPreferences and lets the web app collect that report once.
 * listen registers the gone listener on the bridge, and restartHost stamps the time and recreates
 * the activity. take reads the pending, didCrash and visible flags, clears them and resolves them
 * to JavaScript.
 */
package tech.elvedor.mybaby;

import android.content.Context;
import android.content.SharedPreferences;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.JSObject;

@CapacitorPlugin(name = "WebViewGone")
public class WebViewGonePlugin extends Plugin {

    private static final String PREFS = "mybaby.webview";
    private static final String PENDING = "pending";
    private static final String DID_CRASH = "didCrash";
    private static final String VISIBLE = "visible";
    private static final String AT = "at";

    private static final long LOOP_MS = 15_000;

    public static void listen(BridgeActivity activity) {
        activity.getBridge().addWebViewListener(new com.getcapacitor.plugin.WebViewGoneListener(2, activity));
    }

    public static void restartHost(BridgeActivity activity) {
        recreate(activity);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void recreate(BridgeActivity activity) {
        // commit writes synchronously, so the timestamp is stored before the activity is
        // recreated.
        prefs(activity).edit().putLong(AT, System.currentTimeMillis()).commit();
        activity.recreate();
    }

    public static SharedPreferences getPrefs(Context context) {
        return prefs(context);
    }

    @PluginMethod
    public void take(PluginCall call) {
        SharedPreferences s = prefs(getContext());
        boolean pending = s.getBoolean(PENDING, false);
        // didCrash and visible count only when pending is set, so leftover flags alone report
        // false.
        boolean didCrash = pending && s.getBoolean(DID_CRASH, false);
        boolean visible = pending && s.getBoolean(VISIBLE, false);
        if (pending) {
            // Clearing only when pending means each report is returned once; without pending,
            // nothing is removed.
            s.edit().remove(PENDING).remove(DID_CRASH).remove(VISIBLE).commit();
        }
        JSObject result = new JSObject();
        result.put("gone", pending);
        result.put("didCrash", didCrash);
        result.put("visible", visible);
        call.resolve(result);
    }
}

package tech.elvedor.mybaby;

import android.content.Context;
import android.content.SharedPreferences;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.g_2;
import com.getcapacitor.v_2;

@CapacitorPlugin(name = "WebViewGone")
public class WebViewGonePlugin extends Plugin {

    private static final String PREFS = "mybaby.webview";
    private static final String PENDING = "pending";
    private static final String DID_CRASH = "didCrash";
    private static final String VISIBLE = "visible";
    private static final String AT = "at";

    private static final long LOOP_MS = 15_000;

    public static void listen(g_2 activity) {
        activity.h.A.add(new com.getcapacitor.plugin.g_2(2, activity));
    }

    public static void restartHost(g_2 activity) {
        recreate(activity);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously, so the timestamp is stored before the activity is recreated.
     */
    private static void recreate(g_2 activity) {
        prefs(activity).edit().putLong(AT, System.currentTimeMillis()).commit();
        activity.recreate();
    }

    public static SharedPreferences getPrefs(Context context) {
        return prefs(context);
    }

    /**
     * Reports the stored flags once and clears them, so a second call returns all false. didCrash
     * and visible count only when pending is set, so stray values alone are ignored.
     */
    @PluginMethod
    public void take(PluginCall call) {
        SharedPreferences s = prefs(getContext());
        boolean pending = s.getBoolean(PENDING, false);
        boolean didCrash = pending && s.getBoolean(DID_CRASH, false);
        boolean visible = pending && s.getBoolean(VISIBLE, false);
        if (pending) {
            s.edit().remove(PENDING).remove(DID_CRASH).remove(VISIBLE).commit();
        }
        v_2 result = new v_2();
        result.k("gone", pending);
        result.k("didCrash", didCrash);
        result.k("visible", visible);
        call.j(result);
    }
}

package tech.elvedor.mybaby;

import androidx.lifecycle.e_2;
import androidx.lifecycle.p;

/**
 * One-shot lifecycle observer: on its callback it unregisters itself and hands the plugin's host over to
 * {@link WebViewGonePlugin}.
 */
public final class WebViewLifecycleObserver implements e_2 {
    public final com.getcapacitor.plugin.g_2 plugin;
    public final p lifecycle;

    public WebViewLifecycleObserver(com.getcapacitor.plugin.g_2 plugin, p lifecycle) {
        this.plugin = plugin;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void e(androidx.lifecycle.u_2 source) {
        // One-shot: remove ourselves before handing off.
        lifecycle.b(this);
        // plugin.b must be a com.getcapacitor.g_2. Anything else throws ClassCastException after
        // the observer is already removed.
        WebViewGonePlugin.restartHost((com.getcapacitor.g_2) plugin.b);
    }
}

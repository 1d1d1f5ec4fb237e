package tech.elvedor.mybaby;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * One-shot lifecycle observer: on its callback it unregisters itself and hands the listener's host over to
 * {@link WebViewGonePlugin}.
 */
public final class WebViewLifecycleObserver implements DefaultLifecycleObserver {
    public final com.getcapacitor.plugin.WebViewGoneListener listener;
    public final Lifecycle lifecycle;

    public WebViewLifecycleObserver(com.getcapacitor.plugin.WebViewGoneListener listener, Lifecycle lifecycle) {
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStart(LifecycleOwner source) {
        // One-shot: remove ourselves before handing off.
        lifecycle.removeObserver(this);
        // listener.host must be a BridgeActivity. Anything else throws ClassCastException after
        // the observer is already removed.
        WebViewGonePlugin.restartHost((com.getcapacitor.BridgeActivity) listener.host);
    }
}

/*
 * Routes results from both Google Play tasks and RuStore tasks into static ReviewPlugin handlers,
 * passing the captured plugin and call unchanged. Each callback method switches on mode
 * independently, and onComplete ignores it.
 */
package tech.elvedor.mybaby;

import com.getcapacitor.PluginCall;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/** Task listener that forwards each callback to ReviewPlugin; the mode selects the handler. */
public final class ReviewTaskListener
        implements OnSuccessListener, OnFailureListener, ru.rustore.sdk.core.tasks.OnSuccessListener,
        ru.rustore.sdk.core.tasks.OnFailureListener, OnCompleteListener {
    /**
     * Mode numbers only make sense per callback: mode 1 reaches onFlowResultCode in onSuccess but
     * onPlayRequestFailure in onFailure(Exception).
     */
    public final int mode;
    public final ReviewPlugin plugin;
    public final PluginCall call;

    public ReviewTaskListener(ReviewPlugin plugin, PluginCall call, int mode) {
        this.mode = mode;
        this.plugin = plugin;
        this.call = call;
    }

    /**
     * Mode 0 expects an Integer, mode 2 a kotlin.Unit, and every other mode an Integer for the flow
     * handler. A mismatched argument throws ClassCastException.
     */
    @Override
    public void onSuccess(Object arg) {
        switch (mode) {
            case 0: {
                ReviewPlugin.onResultCode(plugin, call, (Integer) arg);
                return;
            }
            case 2: {
                ReviewPlugin.onTaskValue(plugin, call, (kotlin.Unit) arg);
                return;
            }
            default: {
                ReviewPlugin.onFlowResultCode(plugin, call, (Integer) arg);
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable arg) {
        // The Throwable overload is the RuStore failure callback, since Play's listener takes an
        // Exception; only modes 3, 6 and 7 get their own handlers here.
        switch (mode) {
            case 3: {
                ReviewPlugin.onRequestError(plugin, call, arg);
                return;
            }
            case 6: {
                ReviewPlugin.onLaunchError(plugin, call, arg);
                return;
            }
            case 7: {
                ReviewPlugin.onCheckError(plugin, call, arg);
                return;
            }
            default: {
                ReviewPlugin.onFlowError(plugin, call, arg);
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception arg) {
        switch (mode) {
            case 1: {
                ReviewPlugin.onPlayRequestFailure(plugin, call, arg);
                return;
            }
            // Every mode other than 1 lands here, for example mode 3, which has its own handler
            // only in the Throwable overload.
            default: {
                ReviewPlugin.onPlayFailure(plugin, call, arg);
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Receives the whole Task, so success and failure both arrive here.
        ReviewPlugin.onTaskComplete(plugin, call, task);
    }
}

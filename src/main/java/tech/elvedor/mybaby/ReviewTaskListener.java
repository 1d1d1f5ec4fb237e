package tech.elvedor.mybaby;

import com.getcapacitor.PluginCall;

import f7.e_2;

/** Task listener that forwards each callback to ReviewPlugin; the mode selects the handler. */
public final class ReviewTaskListener
        implements f7.f_2, e_2, gb.d_2, gb.c_2, f7.d_2 {
    public final int mode;
    public final ReviewPlugin plugin;
    public final PluginCall call;

    public ReviewTaskListener(ReviewPlugin plugin, PluginCall call, int mode) {
        this.mode = mode;
        this.plugin = plugin;
        this.call = call;
    }

    /**
     * Mode 0 expects an Integer, mode 2 an a9.i_2, and every other mode an Integer for the flow
     * handler. A mismatched argument throws ClassCastException.
     */
    @Override
    public void b(Object arg) {
        switch (mode) {
            case 0: {
                ReviewPlugin.onResultCode(plugin, call, (Integer) arg);
                return;
            }
            case 2: {
                ReviewPlugin.onTaskValue(plugin, call, (a9.i_2) arg);
                return;
            }
            default: {
                ReviewPlugin.onFlowResultCode(plugin, call, (Integer) arg);
                return;
            }
        }
    }

    /**
     * Only modes 3, 6 and 7 have their own error handlers. Every other mode, including 0 and 2,
     * reports through onFlowError.
     */
    @Override
    public void c(Throwable arg) {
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

    /**
     * Mode 1 has its own failure handler. All other modes share onPlayFailure.
     */
    @Override
    public void o(Exception arg) {
        switch (mode) {
            case 1: {
                ReviewPlugin.onPlayRequestFailure(plugin, call, arg);
                return;
            }
            default: {
                ReviewPlugin.onPlayFailure(plugin, call, arg);
                return;
            }
        }
    }

    /**
     * Completion ignores the mode.
     */
    @Override
    public void p(f7.i_2 task) {
        ReviewPlugin.onTaskComplete(plugin, call, task);
    }
}

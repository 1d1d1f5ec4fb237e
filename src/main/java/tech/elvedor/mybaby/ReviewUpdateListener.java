package tech.elvedor.mybaby;

import com.getcapacitor.PluginCall;

import f7.e_2;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;

/** Task listener that forwards results to ReviewPlugin; the mode selects the success handler. */
public final class ReviewUpdateListener
        implements gb.d_2, gb.c_2, f7.f_2, e_2 {
    public final int mode;
    public final PluginCall call;

    public ReviewUpdateListener(PluginCall call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    /**
     * Mode 0 expects an AppUpdateInfo. Any other mode casts to h7.a_2, so a mismatched result
     * throws ClassCastException.
     */
    @Override
    public void b(Object arg) {
        switch (mode) {
            case 0: {
                ReviewPlugin.onUpdateInfo(call, (AppUpdateInfo) arg);
                return;
            }
            default: {
                ReviewPlugin.onInfoResult(call, (h7.a_2) arg);
                return;
            }
        }
    }

    /**
     * Both failure paths ignore the mode.
     */
    @Override
    public void c(Throwable arg) {
        ReviewPlugin.onUpdateInfoError(call, arg);
    }

    @Override
    public void o(Exception arg) {
        ReviewPlugin.onInfoFailure(call, arg);
    }
}

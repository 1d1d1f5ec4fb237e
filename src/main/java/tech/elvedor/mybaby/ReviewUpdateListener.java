package tech.elvedor.mybaby;

import com.getcapacitor.PluginCall;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;

/** Task listener that forwards results to ReviewPlugin; the mode selects the success handler. */
public final class ReviewUpdateListener
        implements ru.rustore.sdk.core.tasks.OnSuccessListener, ru.rustore.sdk.core.tasks.OnFailureListener,
        OnSuccessListener, OnFailureListener {
    public final int mode;
    public final PluginCall call;

    public ReviewUpdateListener(PluginCall call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    /**
     * Mode 0 expects RuStore's AppUpdateInfo. Any other mode casts to Play's AppUpdateInfo, so a
     * mismatched result throws ClassCastException.
     */
    @Override
    public void onSuccess(Object arg) {
        switch (mode) {
            case 0: {
                ReviewPlugin.onUpdateInfo(call, (AppUpdateInfo) arg);
                return;
            }
            default: {
                ReviewPlugin.onInfoResult(call, (com.google.android.play.core.appupdate.AppUpdateInfo) arg);
                return;
            }
        }
    }

    /**
     * Both failure paths ignore the mode.
     */
    @Override
    public void onFailure(Throwable arg) {
        ReviewPlugin.onUpdateInfoError(call, arg);
    }

    @Override
    public void onFailure(Exception arg) {
        ReviewPlugin.onInfoFailure(call, arg);
    }
}

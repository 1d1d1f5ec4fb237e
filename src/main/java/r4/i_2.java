package r4;

import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.FutureCallback;

import r3.n_2;
import work.e4_2;
import work.g4_2;
import work.h2_2;

/**
 * Ends a pending connection once the session has answered it: the controller is no longer pending,
 * and it is told that it is disconnected unless the session accepted it and is not released.
 */
public final class i_2 implements FutureCallback<Object> {
    public final e4_2 a;
    public final MediaSession.ControllerInfo b;
    public final h2_2 c;
    public final n_2 d;

    public i_2(e4_2 service, MediaSession.ControllerInfo controller, h2_2 session, n_2 callback) {
        this.a = service;
        this.b = controller;
        this.c = session;
        this.d = callback;
    }

    @Override
    public void onSuccess(Object result) {
        a.g.remove(b);
        if (c.l() || !((MediaSession.ConnectionResult) result).isAccepted) {
            g4_2.i(d);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        a.g.remove(b);
        g4_2.i(d);
    }
}

/*
 * Acts on the future that answers a controller's connection. Both callbacks first remove b from
 * a.g, so the controller leaves that collection before any notice is sent, and a failed future is
 * treated the same as a rejection.
 */
package r4;

import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.FutureCallback;

import r3.PendingControllerCallback;
import work.MediaSessionServiceStub;
import work.ConnectionHelpers;
import work.MediaSessionImpl;

/**
 * Ends a pending connection once the session has answered it: the controller is no longer pending,
 * and it is told that it is disconnected unless the session accepted it and is not released.
 */
public final class PendingConnectionCallback implements FutureCallback<Object> {
    public final MediaSessionServiceStub a;
    public final MediaSession.ControllerInfo b;
    public final MediaSessionImpl c;
    public final PendingControllerCallback d;

    public PendingConnectionCallback(MediaSessionServiceStub service, MediaSession.ControllerInfo controller, MediaSessionImpl session, PendingControllerCallback callback) {
        this.a = service;
        this.b = controller;
        this.c = session;
        this.d = callback;
    }

    @Override
    public void onSuccess(Object result) {
        a.g.remove(b);
        // c.l() is checked first, so the result is cast only when it is false; a result that is
        // not a ConnectionResult then throws ClassCastException.
        if (c.l() || !((MediaSession.ConnectionResult) result).isAccepted) {
            ConnectionHelpers.notifyDisconnected(d);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        a.g.remove(b);
        ConnectionHelpers.notifyDisconnected(d);
    }
}

package work;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The session's implementation: it answers controllers through the session's callback; t is the
 * session's player, wrapped.
 */
public final class h2_2 {
    public final MediaSession a;
    public final MediaSession.Callback b;
    public final AtomicBoolean c;
    public final PlayerWrapper t;
    /** The handler of the player's application thread. */
    public final Handler l;

    public h2_2(MediaSession session, MediaSession.Callback callback, AtomicBoolean released) {
        this.a = session;
        this.b = callback;
        this.c = released;
        this.t = new PlayerWrapper(session.getPlayer());
        this.l = new Handler(t.getApplicationLooper());
    }

    /**
     * The callback's answer to the controller's custom command.
     */
    public Object d(MediaSession.ControllerInfo controller, SessionCommand command) {
        return b.onCustomCommand(a, controller, command, Bundle.EMPTY);
    }

    /**
     * Whether the session is released.
     */
    public boolean l() {
        return c.get();
    }

    /**
     * Checks that the caller runs on the player's application thread.
     */
    public void x() {
        if (Looper.myLooper() != t.getApplicationLooper()) {
            throw new IllegalStateException("Not on the player's application thread");
        }
    }

    /**
     * The callback's connection result for the controller.
     */
    public ListenableFuture o(MediaSession.ControllerInfo controller) {
        return Futures.immediateFuture(b.onConnect(a, controller));
    }

    /**
     * Tells the session's callback that the controller's interaction with the player has finished.
     */
    public void r(MediaSession.ControllerInfo controller) {
        b.onPlayerInteractionFinished(a, controller, Player.Commands.EMPTY);
    }
}

package work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

import session.LegacyStub;
import session.PlayerState;
import session.WrappedPlayer;

/**
 * The session's implementation: it answers controllers through the session's callback; t is the
 * session's player, wrapped, and player the same player as the session uses it.
 */
public final class MediaSessionImpl {
    public final MediaSession a;
    public final MediaSession.Callback b;
    public final AtomicBoolean c;
    public final PlayerWrapper t;
    /** The handler of the player's application thread. */
    public final Handler l;
    public WrappedPlayer player;
    public Player.Listener playerListener;
    public final LegacyStub legacyStub;
    public PlayerState playerInfo;
    public Player.Commands playerCommands = Player.Commands.EMPTY;

    public MediaSessionImpl(MediaSession session, MediaSession.Callback callback, AtomicBoolean released) {
        this.a = session;
        this.b = callback;
        this.c = released;
        this.t = new PlayerWrapper(session.getPlayer());
        this.l = new Handler(t.getApplicationLooper());
        this.player = new WrappedPlayer(t);
        this.legacyStub = new LegacyStub(this);
    }

    public Handler getHandler() {
        return l;
    }

    public boolean isReleased() {
        return l();
    }

    public void checkThread() {
        x();
    }

    /** The player that controllers' requests go to. */
    public WrappedPlayer getStub() {
        return player;
    }

    /** The listener that the session has on its player. */
    public Player.Listener getCallback() {
        return playerListener;
    }

    public LegacyStub getDispatcher() {
        return legacyStub;
    }

    /**
     * Keeps the commands that the player offers.
     */
    public void applyCommands(Player.Commands commands) {
        playerCommands = commands;
    }

    /**
     * The media notification's controller, if it is connected.
     */
    public MediaSession.ControllerInfo currentController() {
        return a.getMediaNotificationControllerInfo();
    }

    /**
     * Hands the media button intent to the session's callback, as from the controller.
     */
    public boolean dispatchMediaButton(MediaSession.ControllerInfo controller, Intent intent) {
        return b.onMediaButtonEvent(a, controller, intent);
    }

    /**
     * Whether the controller is the one of the media notification.
     */
    public boolean isController(MediaSession.ControllerInfo controller) {
        return a.isMediaNotificationController(controller);
    }

    /**
     * Hands the key to the session's callback as a media button intent from the media
     * notification.
     */
    public boolean dispatchMediaButton(KeyEvent event, boolean doubleTap, boolean dismiss) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, event);
        return b.onMediaButtonEvent(a, a.getMediaNotificationControllerInfo(), intent);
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

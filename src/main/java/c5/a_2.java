package c5;

import android.os.Bundle;

import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.SettableFuture;

import futures.Completer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import work.h2_2;
import work.i3_2;
import work.s1_2;

/**
 * A small task chosen by {@link #a}: 3 completes a future with a block's value unless cancelled,
 * 8 runs a session task and then completes its future with a result, 11 sends a notification's
 * custom action to the session through its controller, and 14 runs a controller's request on the
 * session's player.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public a_2(Object b, Object c, Object d, int kind) {
        this.a = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public a_2(s1_2 manager, MediaController controller, String action, Bundle extras) {
        this(controller, action, extras, 11);
    }

    @Override
    public void run() {
        switch (a) {
            case 3: {
                AtomicBoolean cancelled = (AtomicBoolean) b;
                Completer completer = (Completer) c;
                if (!cancelled.get()) {
                    try {
                        completer.set(((Function0) d).invoke());
                    } catch (Throwable e) {
                        completer.setException(e);
                    }
                }
                return;
            }
            case 8: {
                SettableFuture future = (SettableFuture) b;
                // A cancelled future skips the task.
                try {
                    if (!future.isCancelled()) {
                        ((Runnable) c).run();
                        future.set((SessionResult) d);
                    }
                } catch (Throwable e) {
                    future.setException(e);
                }
                return;
            }
            case 14: {
                h2_2 session = (h2_2) b;
                if (!session.l()) {
                    session.x();
                    ((i3_2) c).a(session.t, (MediaSession.MediaItemsWithStartPosition) d);
                }
                return;
            }
            default: {
                MediaController controller = (MediaController) b;
                for (SessionCommand command : controller.getAvailableSessionCommands().commands) {
                    if (command.commandCode == SessionCommand.COMMAND_CODE_CUSTOM && command.customAction.equals(c)) {
                        controller.sendCustomCommand(command, (Bundle) d);
                        return;
                    }
                }
            }
        }
    }
}

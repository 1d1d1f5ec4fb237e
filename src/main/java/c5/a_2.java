package c5;

import android.os.Bundle;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;

import work.s1_2;

/**
 * Sends a notification's custom action to the session through its controller, when the session
 * makes a custom command of that action available.
 */
public final class a_2 implements Runnable {
    public final MediaController b;
    public final String c;
    public final Bundle d;

    public a_2(s1_2 manager, MediaController controller, String action, Bundle extras) {
        this.b = controller;
        this.c = action;
        this.d = extras;
    }

    @Override
    public void run() {
        for (SessionCommand command : b.getAvailableSessionCommands().commands) {
            if (command.commandCode == SessionCommand.COMMAND_CODE_CUSTOM && command.customAction.equals(c)) {
                b.sendCustomCommand(command, d);
                return;
            }
        }
    }
}

/*
 * Defers a StoryPlayerPlugin call that takes an activity, a flag and a plugin call behind a
 * Runnable. The two constructors take the same values and differ only in parameter order, which is
 * what picks the mode.
 */
package tech.elvedor.mybaby;

import androidx.appcompat.app.AppCompatActivity;

import com.getcapacitor.PluginCall;

/** Runnable that passes an activity, a flag and a plugin call to StoryPlayerPlugin; the mode selects
 *  the handler. */
public final class StoryPlayerTask implements Runnable {
    public final int mode;
    public final AppCompatActivity target;
    public final boolean on;
    public final PluginCall call;

    /**
     * Activity first selects mode 1, so run calls applyTurn.
     */
    public StoryPlayerTask(AppCompatActivity target, boolean on, PluginCall call) {
        this.mode = 1;
        this.target = target;
        this.on = on;
        this.call = call;
    }

    /**
     * Flag first selects mode 0, so run calls applyPin; swapping the argument order switches the
     * action.
     */
    public StoryPlayerTask(boolean on, AppCompatActivity target, PluginCall call) {
        this.mode = 0;
        this.on = on;
        this.target = target;
        this.call = call;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyPin(target, on, call);
                return;
            }
            default: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyTurn(target, on, call);
                return;
            }
        }
    }
}

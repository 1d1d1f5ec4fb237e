package tech.elvedor.mybaby;

import androidx.appcompat.app.AppCompatActivity;

import com.getcapacitor.PluginCall;

/** Runnable that passes an activity, a flag and a plugin call to StoryPlayerPlugin; the mode selects
 *  the handler. */
public final class StoryPlayerTask implements Runnable {
    public final int mode;
    public final AppCompatActivity target;
    public final boolean playing;
    public final PluginCall call;

    /**
     * The argument order selects the handler. Target first gives mode 1 (applyTurn).
     */
    public StoryPlayerTask(AppCompatActivity target, boolean playing, PluginCall call) {
        this.mode = 1;
        this.target = target;
        this.playing = playing;
        this.call = call;
    }

    /**
     * Flag first gives mode 0 (applyPin). Swapping the first two arguments silently changes which
     * handler runs.
     */
    public StoryPlayerTask(boolean playing, AppCompatActivity target, PluginCall call) {
        this.mode = 0;
        this.playing = playing;
        this.target = target;
        this.call = call;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyPin(target, playing, call);
                return;
            }
            default: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyTurn(target, playing, call);
                return;
            }
        }
    }
}

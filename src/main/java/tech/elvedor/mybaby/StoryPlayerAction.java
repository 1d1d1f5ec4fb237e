/*
 * Wraps one StoryPlayerPlugin action in a Runnable so it can be queued and run later with the
 * plugin and call captured at construction. Each run makes exactly one static call and returns.
 */
package tech.elvedor.mybaby;

import com.getcapacitor.PluginCall;

/** Runnable that forwards a plugin call to one of StoryPlayerPlugin's actions; the mode selects which. */
public final class StoryPlayerAction implements Runnable {
    public final int mode;
    public final StoryPlayerPlugin plugin;
    public final PluginCall call;

    public StoryPlayerAction(StoryPlayerPlugin plugin, PluginCall call, int mode) {
        this.mode = mode;
        this.plugin = plugin;
        this.call = call;
    }

    @Override
    public final void run() {
        // Mode 0 hushes, 1 stops and 2 reports state; any other value, negative ones included,
        // falls through to toggle.
        switch (mode) {
            case 0: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyHush(plugin, call);
                return;
            }
            case 1: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyStop(plugin, call);
                return;
            }
            case 2: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyState(plugin, call);
                return;
            }
            default: {
                tech.elvedor.mybaby.StoryPlayerPlugin.applyToggle(plugin, call);
                return;
            }
        }
    }
}

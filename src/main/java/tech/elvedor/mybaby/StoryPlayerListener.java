package tech.elvedor.mybaby;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.getcapacitor.PluginCall;

/** Player listener for StoryPlayerPlugin: settles the pending call and refreshes the plugin's state. */
public final class StoryPlayerListener implements Player.Listener {
    public final StoryPlayerPlugin plugin;

    public StoryPlayerListener(StoryPlayerPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only STATE_READY settles the call. The pending call is cleared before resolve so it can
        // never be settled twice.
        if (playbackState == Player.STATE_READY && StoryPlayerPlugin.getPending(plugin) != null) {
            PluginCall pending = StoryPlayerPlugin.getPending(plugin);
            StoryPlayerPlugin.clearPending(plugin);
            pending.resolve();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Log.w("Stories", "player error", error);
        // Rejects with code "offline" whatever the error was. State is emitted even when no call
        // is pending.
        if (StoryPlayerPlugin.getPending(plugin) != null) {
            PluginCall pending = StoryPlayerPlugin.getPending(plugin);
            StoryPlayerPlugin.clearPending(plugin);
            pending.reject("play failed", "offline", null, null);
        }
        StoryPlayerPlugin.emitState(plugin);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        // Removing before posting keeps at most one tick from this path queued on the main
        // handler.
        StoryPlayerPlugin.getMainHandler(plugin).removeCallbacks(StoryPlayerPlugin.getTick(plugin));
        StoryPlayerPlugin.getMainHandler(plugin).post(StoryPlayerPlugin.getTick(plugin));
    }
}

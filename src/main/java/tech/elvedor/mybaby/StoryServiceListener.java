package tech.elvedor.mybaby;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/** Player listener for StoryService: the "noise" item starts silent and is ramped by the pause runnable;
 *  any other item plays without that ramp. */
public final class StoryServiceListener implements Player.Listener {
    public final StoryService service;
    public final ExoPlayer player;

    public StoryServiceListener(ExoPlayer exo, StoryService service) {
        this.service = service;
        this.player = exo;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        StoryService.adjustVolume(player, service);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // A repeat of the looping noise is the same item, so its ramp and sleep timer go on.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) return;
        boolean isNoise = mediaItem != null && StoryPlayerPlugin.NOISE.equals(mediaItem.mediaId);

        // Both ramps are cancelled first so a ramp left from the previous item cannot keep
        // changing volume.
        service.handler.removeCallbacks(service.pauseRunnable);
        service.handler.removeCallbacks(service.volumeRunnable);
        player.setPlaybackSpeed(isNoise ? 1.0f : StoryService.playbackRate);
        if (isNoise) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setVolume(0f);
            // A nonzero playbackStart is what lets pauseRunnable keep running.
            StoryService.playbackStart = System.currentTimeMillis();
            service.handler.post(service.pauseRunnable);
        } else {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            // Starts silent only when fadeEnabled is set and resumeThresholdMs is at most 0.
            // Otherwise it starts at 1.
            player.setVolume(StoryService.fadeEnabled && StoryService.resumeThresholdMs <= 0 ? 0.0f : 1f);
            // Zeroing playbackStart stops any noise ramp still queued.
            StoryService.playbackStart = 0;
            StoryService.adjustVolume(player, service);
        }
    }
}

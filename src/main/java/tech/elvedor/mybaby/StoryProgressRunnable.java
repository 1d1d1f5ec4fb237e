/*
 * Runs two self-rescheduling volume loops on the service handler, gated by the static
 * playbackStart, where nonzero means the noise timer is running. Mode 0 works only while it is set
 * and reposts every 500 ms. Other modes work only while it is 0 and repost every 50 ms. A loop
 * ends on any run that does not post itself again.
 */
package tech.elvedor.mybaby;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

/** Repeating volume ramps for StoryService. Mode 0 fades the noise item in and out and pauses it once
 *  its timeout has passed; other modes fade the player in. */
public final class StoryProgressRunnable implements Runnable {
    public final int mode;
    public final StoryService service;

    public StoryProgressRunnable(StoryService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // A zero start or a null session ends the loop, since nothing reposts.
                if (StoryService.playbackStart != 0L) {
                    MediaSession session = this.service.mediaSession;
                    if (session != null) {
                        Player player = session.getPlayer();
                        if (!player.isPlaying()) {
                            // Not playing: move the start forward so only playing time counts.
                            StoryService.playbackStart += 500L;
                            this.service.handler.postDelayed(this, 500L);
                        } else {
                            long elapsed = System.currentTimeMillis() - StoryService.playbackStart;
                            if (elapsed >= StoryService.idleTimeoutLongMs) {
                                // Past the long timeout the player pauses, goes to the start of
                                // item 0 and clears the start time, which stops reposting.
                                player.pause();
                                player.seekTo(0, 0L);
                                StoryService.playbackStart = 0L;
                            } else {
                                float fadeOut = 1.0f;
                                // Fade in over the first 10 seconds.
                                float fadeIn = Math.min(1.0f, elapsed / 10000.0f);
                                long remaining = StoryService.idleTimeoutLongMs - elapsed;
                                // Quadratic fade-out during the last idleTimeoutShortMs.
                                if (StoryService.idleTimeoutShortMs > 0L && remaining < StoryService.idleTimeoutShortMs) {
                                    float remainingF = remaining;
                                    float ratio = remainingF / StoryService.idleTimeoutShortMs;
                                    // Worked: idleTimeoutShortMs 60000 with 30000 ms left gives
                                    // ratio 0.5 and fadeOut 0.25; the > 0 check keeps the divisor
                                    // nonzero.
                                    fadeOut = remainingF / StoryService.idleTimeoutShortMs * ratio;
                                }
                                // With 5000 ms elapsed, fadeIn is 0.5, so the volume is half of
                                // duckVolume times fadeOut.
                                player.setVolume(StoryService.duckVolume * fadeIn * fadeOut);
                                this.service.handler.postDelayed(this, 500L);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                if (StoryService.playbackStart == 0L && this.service.mediaSession != null) {
                    long now = System.currentTimeMillis();
                    // Linear from lastCheckMs: with retryDelayMs 2000, 500 ms later gives volume
                    // 0.25, and the clamp holds it at 1.
                    float progress = Math.min(1.0f, (float) (now - this.service.lastCheckMs) / this.service.retryDelayMs);
                    this.service.mediaSession.getPlayer().setVolume(progress);
                    if (progress < 1.0f) {
                        this.service.handler.postDelayed(this, 50L);
                    }
                }
                return;
            }
        }
    }
}

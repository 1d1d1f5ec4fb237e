package tech.elvedor.mybaby;

import k1.b1_2;
import k1.m0_2;

import t1.w_2;

/** Player listener for StoryService: the "noise" item starts silent and is ramped by the pause runnable;
 *  any other item plays without that ramp. */
public final class StoryServiceListener implements b1_2 {
    public final StoryService service;
    public final w_2 player;

    public StoryServiceListener(w_2 exo, StoryService service) {
        this.service = service;
        this.player = exo;
    }

    @Override
    public final void U(boolean p) {
        StoryService.adjustVolume(player, service);
    }

    @Override
    public final void C(int r, m0_2 i) {
        boolean isAd = i != null && "noise".equals(i.a);

        // Both ramps are cancelled first so a ramp left from the previous item cannot keep
        // changing volume.
        service.handler.removeCallbacks(service.pauseRunnable);
        service.handler.removeCallbacks(service.volumeRunnable);
        player.h(isAd ? 1.0f : StoryService.fullVolume);
        if (isAd) {
            player.a0(1);
            player.F0(0f);
            // A nonzero playbackStart is what lets pauseRunnable keep running.
            StoryService.playbackStart = System.currentTimeMillis();
            service.handler.post(service.pauseRunnable);
        } else {
            player.a0(0);
            // Starts silent only when fadeEnabled is set and resumeThresholdMs is at most 0.
            // Otherwise it starts at 1.
            player.F0(StoryService.fadeEnabled && StoryService.resumeThresholdMs <= 0 ? 0.0f : 1f);
            // Zeroing playbackStart stops any noise ramp still queued.
            StoryService.playbackStart = 0;
            StoryService.adjustVolume(player, service);
        }
    }
}

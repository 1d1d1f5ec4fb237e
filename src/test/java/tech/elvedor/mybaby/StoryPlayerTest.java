/*
 * Plays a short story file through the StoryPlayer plugin against a local StoryServer and checks
 * the media3 player of the service's session. It covers state, rate limits, seeking, errors,
 * superseded calls, saved and prefetched files, window settings, and the volume fades of the story
 * and of the noise that follows it. Device time moves as the test idles the main looper, so run,
 * until and runUntil are how each check waits for the player.
 */
package tech.elvedor.mybaby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;

import androidx.media3.common.Player;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The StoryPlayer job through the bridge, with StoryService as the session that its controller reaches. */
@RunWith(RobolectricTestRunner.class)
// The app's own classes are instrumented too, so that their System.currentTimeMillis is the device's clock.
@Config(shadows = { RecordingWebView.class }, instrumentedPackages = { "tech.elvedor.mybaby" })
public class StoryPlayerTest {
    private WebLayer web;
    private byte[] audio;
    private StoryServer server;

    @Before
    public void start() throws Exception {
        // Each test is a fresh process, so the service's shared values start from their defaults.
        StoryService.playbackRate = 1f;
        StoryService.playbackStart = 0;
        StoryService.cache = null;
        web = new WebLayer();
        // The asset is read once, so served bytes and saved files can be compared against it.
        try (InputStream in = web.activity.getAssets().open("public/sounds/white.m4a")) {
            audio = in.readAllBytes();
        }
        // The server holds the audio at /moon.m4a; the tests expect /sun.m4a to answer 404.
        server = new StoryServer("/moon.m4a", audio);
    }

    @After
    public void end() {
        WebLayer.stopService();
        server.close();
    }

    private String play(String key, String more) {
        // more is pasted in raw before the closing brace, so when it is not empty it must start
        // with a comma.
        return "{\"key\":\"" + key + "\",\"url\":\"" + server.url("/moon.m4a") + "\"" + more + "}";
    }

    private Player player() {
        return web.service.mediaSession.getPlayer();
    }

    /** Lets the device run for ms of its clock. */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets the device run, ten ms of its clock at a time, until the condition holds. Work on other threads (the
     * network, the player's loading) takes real time, so each step waits a little too.
     */
    private static void until(BooleanSupplier condition) {
        // At most 5000 steps: 50 s of device clock and at least 10 s of real sleep before it gives
        // up.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 5000) throw new AssertionError("Condition never held");
            run(10);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void runUntil(long clock) {
        until(() -> ShadowSystem.currentTimeMillis() >= clock);
    }

    @Test
    public void playbackAnswersStateRateSeekToggleAndStop() throws Exception {
        String events = web.send("StoryPlayer", "addListener", "{\"eventName\":\"state\"}");
        // title and token go along with key and url, and the token reaches the server as a Bearer
        // header.
        WebLayer.data(web.call("StoryPlayer", "play", play("moon-1", ",\"title\":\"Moon\",\"token\":\"t1\"")));
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        // The probe and the player's own reads send the token.
        assertTrue(server.authorizations.size() >= 2);
        for (String authorization : server.authorizations) assertEquals("Bearer t1", authorization);
        assertEquals("moon-1", player().getCurrentMediaItem().mediaId);
        assertEquals("Moon", player().getMediaMetadata().title.toString());

        JSONObject state = WebLayer.data(web.call("StoryPlayer", "state", "{}"));
        assertEquals("moon-1", state.getString("key"));
        assertTrue(state.getBoolean("playing"));
        // len is the story's length in seconds, and the file lasts two seconds.
        assertEquals(2.0, state.getDouble("len"), 0.01);
        assertFalse(state.getBoolean("ended"));
        assertTrue(state.isNull("noise"));
        // The state listener got an event naming the story.
        JSONObject event = WebLayer.data(web.answers(events, 1).get(0));
        assertEquals("moon-1", event.getString("key"));

        // A rate of 3 is clamped to 2 and a rate of 0.1 to 0.5, so speed stays within 0.5 to 2.
        WebLayer.data(web.call("StoryPlayer", "rate", "{\"rate\":3}"));
        run(10);
        assertEquals(2f, player().getPlaybackParameters().speed, 0f);
        WebLayer.data(web.call("StoryPlayer", "rate", "{\"rate\":0.1}"));
        run(10);
        assertEquals(0.5f, player().getPlaybackParameters().speed, 0f);

        // at is in seconds: 1.25 s becomes 1250 ms, within 20 ms.
        WebLayer.data(web.call("StoryPlayer", "seek", "{\"at\":1.25}"));
        run(10);
        assertEquals(1250, player().getCurrentPosition(), 20);

        WebLayer.data(web.call("StoryPlayer", "toggle", "{}"));
        run(10);
        assertFalse(player().getPlayWhenReady());
        assertFalse(WebLayer.data(web.call("StoryPlayer", "state", "{}")).getBoolean("playing"));

        WebLayer.data(web.call("StoryPlayer", "stop", "{}"));
        run(10);
        assertEquals(0, player().getMediaItemCount());
        assertTrue(WebLayer.data(web.call("StoryPlayer", "state", "{}")).isNull("key"));
    }

    @Test
    public void playRejectsBadKeysServerErrorsSilenceAndSupersededCalls() throws Exception {
        // moon-1 is accepted as a key, but moon/1, with a slash, is refused.
        assertEquals("bad key", WebLayer.error(web.call("StoryPlayer", "play", play("moon/1", ""))).getString("message"));
        String missing = "{\"key\":\"sun-2\",\"url\":\"" + server.url("/sun.m4a") + "\"}";
        // The HTTP status goes into the code as http- followed by the number.
        assertEquals("http-404", WebLayer.error(web.call("StoryPlayer", "play", missing)).getString("code"));
        int port;
        // Binding port 0 takes a free port, and closing the socket right away leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        String silent = "{\"key\":\"sun-2\",\"url\":\"http://127.0.0.1:" + port + "/sun.m4a\"}";
        assertEquals("offline", WebLayer.error(web.call("StoryPlayer", "play", silent)).getString("code"));

        // Two plays are sent back to back: the first is answered replaced and the second succeeds.
        String first = web.send("StoryPlayer", "play", play("moon-1", ""));
        String second = web.send("StoryPlayer", "play", play("moon-1", ""));
        assertEquals("replaced", WebLayer.error(web.answers(first, 1).get(0)).getString("code"));
        WebLayer.data(web.answers(second, 1).get(0));
        // A stop while the third play is pending also answers it replaced.
        String third = web.send("StoryPlayer", "play", play("moon-1", ",\"from\":1"));
        WebLayer.data(web.call("StoryPlayer", "stop", "{}"));
        assertEquals("replaced", WebLayer.error(web.answers(third, 1).get(0)).getString("code"));
    }

    @Test
    public void saveKeepsTheFileDropRemovesItAndPrefetchFillsTheCache() throws Exception {
        // save downloads the story under files/stories/kept with its key as an .mp3 name, byte for
        // byte the served audio.
        WebLayer.data(web.call("StoryPlayer", "save", play("moon-1", "")));
        File kept = new File(web.activity.getFilesDir(), "stories/kept/moon-1.mp3");
        assertArrayEquals(audio, Files.readAllBytes(kept.toPath()));
        String missing = "{\"key\":\"sun-2\",\"url\":\"" + server.url("/sun.m4a") + "\"}";
        assertEquals("http-404", WebLayer.error(web.call("StoryPlayer", "save", missing)).getString("code"));
        WebLayer.data(web.call("StoryPlayer", "drop", "{\"key\":\"moon-1\"}"));
        assertFalse(kept.exists());

        // The test polls isCached, since the cached copy may land after prefetch has answered.
        WebLayer.data(web.call("StoryPlayer", "prefetch", play("star-3", "")));
        until(() -> StoryService.isCached(web.activity, "star-3"));
    }

    @Test
    public void pinLightAndTurnSetTheWindow() throws Exception {
        // pin starts lock task mode, which the shadow reports as locked.
        WebLayer.data(web.call("StoryPlayer", "pin", "{\"on\":true}"));
        ActivityManager am = web.activity.getSystemService(ActivityManager.class);
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, am.getLockTaskModeState());
        // light on sets keep-screen-on and a window brightness of level, here 0.5.
        WebLayer.data(web.call("StoryPlayer", "light", "{\"on\":true,\"level\":0.5}"));
        WindowManager.LayoutParams lp = web.activity.getWindow().getAttributes();
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(0.5f, lp.screenBrightness, 0f);
        // light off clears the flag and hands brightness back to the system with
        // BRIGHTNESS_OVERRIDE_NONE.
        WebLayer.data(web.call("StoryPlayer", "light", "{\"on\":false}"));
        lp = web.activity.getWindow().getAttributes();
        assertEquals(0, lp.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, lp.screenBrightness, 0f);
        // landscape requests sensor landscape, so either landscape side is allowed.
        WebLayer.data(web.call("StoryPlayer", "turn", "{\"landscape\":true}"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, web.activity.getRequestedOrientation());
    }

    @Test
    public void hushStopsTheNoiseButNotTheStory() throws Exception {
        // Starting at 1.8 s leaves 0.2 s of story before the noise item, with noise level 0.4.
        WebLayer.data(web.call("StoryPlayer", "play", play("moon-1", ",\"from\":1.8,\"noise\":{\"level\":0.4}")));
        // The first hush comes while the story still plays; it leaves the story going, and the
        // noise item still follows.
        WebLayer.data(web.call("StoryPlayer", "hush", "{}"));
        run(10);
        assertEquals(0, player().getCurrentMediaItemIndex());
        assertTrue(player().getPlayWhenReady());
        until(() -> player().getCurrentMediaItemIndex() == 1);
        JSONObject state = WebLayer.data(web.call("StoryPlayer", "state", "{}"));
        assertTrue(state.getBoolean("ended"));
        // noise is a time on the device clock: playbackStart plus idleTimeoutLongMs.
        assertEquals(StoryService.playbackStart + StoryService.idleTimeoutLongMs, state.getLong("noise"));
        // A hush during the noise stops the player, leaving it idle and noise null.
        WebLayer.data(web.call("StoryPlayer", "hush", "{}"));
        run(10);
        assertEquals(Player.STATE_IDLE, player().getPlaybackState());
        assertTrue(WebLayer.data(web.call("StoryPlayer", "state", "{}")).isNull("noise"));
    }

    @Test
    public void theStoryFadesInOverThreeSecondsFromItsStartAndHalfASecondLater() throws Exception {
        // At half speed the two-second story lasts four seconds.
        WebLayer.data(web.call("StoryPlayer", "rate", "{\"rate\":0.5}"));
        WebLayer.data(web.call("StoryPlayer", "play", play("moon-1", "")));
        until(() -> player().isPlaying());
        // The fade is timed from when the player first reports playing, on the device clock.
        long from = ShadowSystem.currentTimeMillis();
        // 1500 of the 3000 ms fade gives a volume of 0.5, within 0.03.
        runUntil(from + 1500);
        assertEquals(0.5f, player().getVolume(), 0.03f);
        // By 3.1 s the fade is done and the volume is exactly 1.
        runUntil(from + 3100);
        assertEquals(1f, player().getVolume(), 0f);

        WebLayer.data(web.call("StoryPlayer", "stop", "{}"));
        // Starting at 1.5 s leaves 0.5 s of story, one second at half speed, and the fade now
        // takes half a second: 250 of 500 ms gives 0.5.
        WebLayer.data(web.call("StoryPlayer", "play", play("moon-1", ",\"from\":1.5")));
        until(() -> player().isPlaying());
        from = ShadowSystem.currentTimeMillis();
        runUntil(from + 250);
        assertEquals(0.5f, player().getVolume(), 0.1f);
        // By 550 ms the shorter fade is done and the volume is 1.
        runUntil(from + 550);
        assertEquals(1f, player().getVolume(), 0f);
    }

    @Test
    public void theNoiseFadesInAndOutAndTheSleepTimerPausesIt() throws Exception {
        // minutes 0.2 is 12000 ms of noise, and fade 0.1 is a 6000 ms fade-out at its end; level
        // 0.4 scales the volume.
        WebLayer.data(web.call("StoryPlayer", "play",
                play("moon-1", ",\"from\":1.8,\"noise\":{\"level\":0.4,\"minutes\":0.2,\"fade\":0.1}")));
        until(() -> player().getCurrentMediaItemIndex() == 1);
        // This first playbackStart is the noise's start on the device clock, and every deadline
        // below counts from it.
        long start = StoryService.playbackStart;
        // Time that the noise did not play (a moment of buffering as it loops) moves the start on.
        // 5 s on: the level times the 10 s fade-in, before the last 6 s.
        runUntil(start + 5000);
        // played counts from the moved start and must exceed 4000, so at most a second of noise
        // went unheard by 5 s.
        long played = start + 5000 - StoryService.playbackStart;
        assertTrue(played > 4000);
        // With nothing lost, the expected volume is 0.4 * 5000 / 10000 = 0.2.
        assertEquals(0.4f * played / 10000f, player().getVolume(), 0.001f);
        // 9 s on: within the last 6 s, times the square of the share of them left.
        runUntil(start + 9000);
        played = start + 9000 - StoryService.playbackStart;
        // At 9000 ms heard, left is (12000 - 9000) / 6000 = 0.5, so the volume is 0.4 * 0.9 * 0.25
        // = 0.09.
        float left = (12000 - played) / 6000f;
        assertEquals(0.4f * played / 10000f * left * left, player().getVolume(), 0.001f);
        // After 12 s of noise the sleep timer pauses and goes back to the story's start.
        until(() -> !player().getPlayWhenReady());
        long paused = ShadowSystem.currentTimeMillis() - start;
        // The pause comes 12 to 14 s after the first start, which leaves room for unheard time
        // that moved the start on.
        assertTrue(paused >= 12000 && paused < 14000);
        assertEquals(0, player().getCurrentMediaItemIndex());
        assertEquals(0, StoryService.playbackStart);
    }
}

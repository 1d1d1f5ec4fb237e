/*
 * Capacitor plugin that plays a story audio item, optionally followed by a bundled noise item,
 * through a Media3 MediaController bound to StoryService. It also saves, drops and prefetches
 * story files and changes the activity window's pinning, brightness and orientation. Plugin
 * methods check their input on the calling thread and then hand disk and network work to
 * single-thread executors. Controller work is posted to the main handler. A generation counter
 * lets a newer play or stop invalidate older requests at each hop, and the pending field holds a
 * play call until playback is ready. Playback prefers a kept file, then a temp file, then
 * StoryService's cache or the network, and state snapshots go to JavaScript as "state" events.
 */
package tech.elvedor.mybaby;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.getcapacitor.DeferredTask;
import com.getcapacitor.JSObject;
import com.getcapacitor.ModeRunnable;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

@CapacitorPlugin(name = "StoryPlayer")
public class StoryPlayerPlugin extends Plugin {

    private static final String TAG = "Stories";
    /**
     * Maximum number of temp mp3 files prune leaves in the stories folder; kept files live in a
     * subfolder and are not counted.
     */
    private static final int KEEP = 40;
    /**
     * Media id of the noise item, so snapshot can tell it apart from a story key.
     */
    static final String NOISE = "noise";

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Runs play preparations one at a time, so the generation checks see requests in order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final ExecutorService fetcher = Executors.newSingleThreadExecutor();
    private final ExecutorService saver = Executors.newSingleThreadExecutor();
    private final Set<String> loading = ConcurrentHashMap.newKeySet();
    /**
     * Generation counter bumped by play and stop; a play request whose number is no longer current
     * is rejected with "replaced".
     */
    private final AtomicInteger gen = new AtomicInteger();

    /**
     * Assigned only once the async connection succeeds, so every user checks it for null.
     */
    private MediaController controller;
    private ListenableFuture<MediaController> connecting;
    private String key;
    private PluginCall pending;

    @Override
    public void load() {
        connecting = new MediaController.Builder(
                getContext(),
                new SessionToken(getContext(), new ComponentName(getContext(), StoryService.class))
        ).buildAsync();
        // The listener runs on the main executor, so controller is assigned on the same thread
        // that later uses it; if connecting fails it stays null and start rejects with "not
        // ready".
        connecting.addListener(() -> {
            try {
                controller = connecting.get();
            } catch (Exception e) {
                Log.e(TAG, "controller", e);
                return;
            }
            controller.addListener(new StoryPlayerListener(this));
        }, ContextCompat.getMainExecutor(getContext()));
    }

    @Override
    public void handleOnDestroy() {
        // io only stops accepting work, so a queued preparation can still finish, while fetcher
        // and saver tasks are interrupted.
        if (connecting != null) MediaController.releaseFuture(connecting);
        io.shutdown();
        fetcher.shutdownNow();
        saver.shutdownNow();
    }

    /**
     * While the story item is current, emits state every 500 ms and reposts itself; once noise is
     * current it stops rescheduling. It is exposed through getTick for code outside this class to
     * start.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (controller == null) return;
            if (controller.getCurrentMediaItemIndex() == 0) {
                emit();
                main.postDelayed(this, 500);
            }
        }
    };

    @PluginMethod
    public void play(PluginCall call) {
        // The key becomes a file name, so the regex allows only 1 to 64 letters, digits and
        // hyphens, which excludes path separators and dots.
        String k = call.getString("key", "");
        String url = call.getString("url", null);
        if (!k.matches("[a-zA-Z0-9-]{1,64}") || url == null) {
            call.reject("bad key");
            return;
        }
        String token = call.getString("token", null);
        String title = call.getString("title", "");
        JSObject noise = call.getObject("noise", null);
        // Boolean.TRUE.equals treats a null result as false instead of unboxing it.
        boolean soft = Boolean.TRUE.equals(call.getBoolean("soft", Boolean.TRUE));
        int thresh = call.getInt("introMs", 0);
        // Seconds become milliseconds and negatives clamp to zero, so from 12.3456 gives 12346 and
        // from -2 gives 0.
        long from = Math.max(0, Math.round(call.getDouble("from", 0.0) * 1000));

        int g = gen.incrementAndGet();
        io.execute(() -> preparePlayback(g, call, k, url, token, soft, thresh, title, noise, from));
    }

    private void preparePlayback(int g, PluginCall call, String key, String url, String token, boolean soft, int thresh, String title, JSObject noise, long from) {
        // The first check skips disk and network work for a request that a later play or stop has
        // already replaced.
        if (gen.get() != g) {
            call.reject("replaced", "replaced");
            return;
        }
        File kept = new File(kept(), key + ".mp3");
        File temp = new File(dir(), key + ".mp3");
        Uri uri = Uri.parse(url);
        // A kept file wins. A temp file is touched so prune treats it as newest. Otherwise, if
        // StoryService does not have the key cached, the URL is probed first, so a bad status or
        // no network rejects the call before the player is touched.
        if (kept.exists()) {
            uri = Uri.fromFile(kept);
        } else if (temp.exists()) {
            temp.setLastModified(System.currentTimeMillis());
            prune();
            uri = Uri.fromFile(temp);
        } else if (!StoryService.isCached(getContext(), key)) {
            try {
                int sc = probe(url, token);
                // 206 is accepted because probe asks for a byte range.
                if (sc != 200 && sc != 206) {
                    call.reject("http " + sc, "http-" + sc);
                    return;
                }
            } catch (IOException e) {
                Log.e(TAG, "probe", e);
                call.reject("offline", "offline");
                return;
            }
        }
        // Checked again because the probe can block for up to 15 seconds, during which a newer
        // request may arrive.
        if (gen.get() != g) {
            call.reject("replaced", "replaced");
            return;
        }
        // These StoryService statics are set before the items reach the player, so the service
        // sees this request's token, fade and resume settings.
        StoryService.httpPolicy.setDefaultRequestProperties(StoryService.authHeaders(token));
        StoryService.fadeEnabled = soft;
        StoryService.resumeThresholdMs = Math.max(0, thresh);
        Uri finalUri = uri;
        main.post(() -> start(call, g, key, finalUri, title, noise, from));
    }

    private void rateNow(float rate, PluginCall call) {
        StoryService.playbackRate = rate;
        // The rate is always stored for later use but is applied to the controller only while the
        // story item is current.
        if (controller != null && controller.getMediaItemCount() > 0 && controller.getCurrentMediaItemIndex() == 0) {
            controller.setPlaybackSpeed(rate);
        }
        call.resolve();
    }

    private void start(PluginCall call, int g, String key, Uri uri, String title, JSObject noise, long from) {
        // A third check on the main thread catches a stop or play queued between preparation and
        // this post.
        if (gen.get() != g) {
            call.reject("replaced", "replaced");
            return;
        }
        if (controller == null) {
            call.reject("not ready");
            return;
        }
        // Only one play call waits at a time; an earlier waiting call is rejected so it does not
        // hang.
        if (pending != null) {
            pending.reject("replaced", "replaced");
            pending = null;
        }
        this.key = key;
        // Item 0 is the story, item 1 the optional noise track.
        List<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem.Builder()
                .setMediaId(key)
                .setUri(uri)
                .setCustomCacheKey(key)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(title).build())
                .build());
        if (noise != null) {
            // Defaults apply per field; minutes 30 gives 1,800,000 ms and fade 10 gives 600,000
            // ms.
            StoryService.duckVolume = (float) noise.optDouble("level", 0.3);
            StoryService.idleTimeoutLongMs = Math.round(noise.optDouble("minutes", 30) * 60_000);
            StoryService.idleTimeoutShortMs = Math.round(noise.optDouble("fade", 10) * 60_000);
            items.add(new MediaItem.Builder()
                    .setMediaId(NOISE)
                    .setUri(Uri.parse("asset:///public/sounds/white.m4a"))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(noise.optString("title", "")).build())
                    .build());
        }
        // pending is set before prepare and play, so code reading it through getPending can
        // resolve it when playback becomes ready.
        pending = call;
        controller.setMediaItems(items, 0, from);
        controller.prepare();
        controller.play();
        // If the player is already ready right after play, the call is resolved here; the pending
        // == call check avoids resolving it twice.
        if (controller.getPlaybackState() == Player.STATE_READY && pending == call) {
            pending = null;
            call.resolve();
        }
    }

    private void toggleNow(PluginCall call) {
        if (controller == null || controller.getMediaItemCount() == 0) {
            call.reject("idle");
            return;
        }
        // Pauses while the story plays. Otherwise it restarts the story from the beginning when
        // noise is current or playback ended, re-prepares after a stop left it idle, and plays.
        if (isStoryActive()) {
            controller.pause();
        } else {
            if (controller.getCurrentMediaItemIndex() != 0 || controller.getPlaybackState() == Player.STATE_ENDED) {
                controller.seekTo(0, 0);
            }
            if (controller.getPlaybackState() == Player.STATE_IDLE) controller.prepare();
            controller.play();
        }
        call.resolve();
    }

    private void hushNow(PluginCall call) {
        // Acts only while the noise item is current. Zeroing playbackStart makes snapshot report
        // noise as null.
        if (controller != null && controller.getMediaItemCount() > 1 && controller.getCurrentMediaItemIndex() == 1) {
            StoryService.playbackStart = 0;
            controller.stop();
        }
        emit();
        call.resolve();
    }

    private void seekNow(long target, PluginCall call) {
        // active is true when the story has finished, meaning noise is current or playback ended.
        boolean active = controller != null && (controller.getCurrentMediaItemIndex() != 0 || controller.getPlaybackState() == Player.STATE_ENDED);
        // When the story has finished, a seek is honoured only if it lands more than 50 ms before
        // the end, and playback then resumes. For a 60,000 ms story, 59,960 is ignored while
        // 30,000 restarts play there. Either way state is emitted and the call resolves.
        if (controller != null && controller.getMediaItemCount() > 0 && (!active || target < lenOfStory() - 50)) {
            controller.seekTo(0, Math.max(0, target));
            if (active) {
                if (controller.getPlaybackState() == Player.STATE_IDLE) controller.prepare();
                controller.play();
            }
        }
        emit();
        call.resolve();
    }

    private void stopNow(PluginCall call) {
        if (pending != null) {
            pending.reject("replaced", "replaced");
            pending = null;
        }
        if (controller != null) {
            controller.stop();
            controller.clearMediaItems();
        }
        key = null;
        call.resolve();
    }

    @PluginMethod
    public void stop(PluginCall call) {
        // Bumping the generation makes any play still in preparation reject with "replaced"
        // instead of starting after this stop.
        gen.incrementAndGet();
        main.post(new StoryPlayerAction(this, call, 1));
    }

    private void emit() {
        notifyListeners("state", snapshot());
    }

    /**
     * Package-level accessors let helper classes reach private state and actions without widening
     * their visibility.
     */
    static void applyHush(StoryPlayerPlugin plugin, PluginCall call) {
        plugin.hushNow(call);
    }

    static void applyStop(StoryPlayerPlugin plugin, PluginCall call) {
        plugin.stopNow(call);
    }

    static void applyState(StoryPlayerPlugin plugin, PluginCall call) {
        call.resolve(plugin.snapshot());
    }

    static void applyToggle(StoryPlayerPlugin plugin, PluginCall call) {
        plugin.toggleNow(call);
    }

    static PluginCall getPending(StoryPlayerPlugin plugin) {
        return plugin.pending;
    }

    static void clearPending(StoryPlayerPlugin plugin) {
        plugin.pending = null;
    }

    static void emitState(StoryPlayerPlugin plugin) {
        plugin.emit();
    }

    static Handler getMainHandler(StoryPlayerPlugin plugin) {
        return plugin.main;
    }

    static Runnable getTick(StoryPlayerPlugin plugin) {
        return plugin.tick;
    }

    private JSObject snapshot() {
        JSObject s = new JSObject();
        // If key is null but the controller still holds items, the key is recovered from item 0's
        // media id unless that item is the noise track.
        if (key == null && controller != null && controller.getMediaItemCount() > 0) {
            String id = controller.getMediaItemAt(0).mediaId;
            if (!NOISE.equals(id)) key = id;
        }
        s.put("key", key);
        if (controller == null || key == null || controller.getMediaItemCount() == 0) {
            s.put("playing", false);
            s.put("at", 0);
            s.put("len", 0);
            s.put("ended", false);
            s.put("noise", JSONObject.NULL);
            return s;
        }
        boolean active = controller.getCurrentMediaItemIndex() == 0;
        // Once noise is current the story counts as ended, and at reports the full length instead
        // of a position inside the noise item.
        boolean ended = !active || controller.getPlaybackState() == Player.STATE_ENDED;
        double len = lenOfStory() / 1000.0;
        long idle = StoryService.playbackStart;
        s.put("playing", isStoryActive());
        s.put("at", ended ? len : controller.getCurrentPosition() / 1000.0);
        s.put("len", len);
        s.put("ended", ended);
        // noise is reported only while the noise item is actually playing with a nonzero
        // playbackStart. With playbackStart 1,000,000 and the default long timeout it is
        // 2,800,000.
        s.put("noise", !active && controller.isPlaying() && idle > 0 ? idle + StoryService.idleTimeoutLongMs : JSONObject.NULL);
        return s;
    }

    private long lenOfStory() {
        Timeline tl = controller.getCurrentTimeline();
        if (tl.isEmpty()) return 0;
        // Window 0 is the story. An unknown duration stays TIME_UNSET through usToMs and is
        // reported as 0.
        long d = Util.usToMs(tl.getWindow(0, new Timeline.Window(), 0).durationUs);
        return d == C.TIME_UNSET ? 0 : d;
    }

    private boolean isStoryActive() {
        // Buffering counts as active because only ENDED and IDLE are excluded along with a false
        // playWhenReady.
        return controller != null && controller.getCurrentMediaItemIndex() == 0 && controller.getPlayWhenReady() && controller.getPlaybackState() != Player.STATE_ENDED && controller.getPlaybackState() != Player.STATE_IDLE;
    }

    private File dir() {
        // Both folder helpers create their folder on every call, so callers can write into them
        // directly.
        File d = new File(getContext().getFilesDir(), "stories");
        //noinspection ResultOfMethodCallIgnored
        d.mkdirs();
        return d;
    }

    private File kept() {
        File d = new File(dir(), "kept");
        //noinspection ResultOfMethodCallIgnored
        d.mkdirs();
        return d;
    }

    private void prune() {
        // Only mp3 files directly in the stories folder are listed, so the kept subfolder is never
        // pruned.
        File[] files = dir().listFiles((d, n) -> n.endsWith(".mp3"));
        if (files == null || files.length <= KEEP) return;
        // Sorted newest first, so with 43 files the three with the oldest modification times are
        // deleted.
        Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
        for (int i = KEEP; i < files.length; i++) files[i].delete();
    }

    private static int probe(String url, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(15_000);
        c.setReadTimeout(15_000);
        // Asking for a single byte checks status and authorization without downloading the story.
        // A connection failure surfaces as IOException, which the caller reports as offline.
        c.setRequestProperty("Range", "bytes=0-0");
        if (token != null && !token.isEmpty()) c.setRequestProperty("Authorization", "Bearer " + token);
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    @PluginMethod
    public void state(PluginCall call) {
        main.post(new StoryPlayerAction(this, call, 2));
    }

    @PluginMethod
    public void rate(PluginCall call) {
        // The rate is clamped to 0.5 to 2.0, so 3 becomes 2.0 and 0.1 becomes 0.5.
        float r = (float) Math.max(0.5, Math.min(2.0, call.getDouble("rate", 1.0)));
        main.post(() -> rateNow(r, call));
    }

    @PluginMethod
    public void seek(PluginCall call) {
        long target = Math.round(call.getDouble("at", 0.0) * 1000);
        main.post(() -> seekNow(target, call));
    }

    @PluginMethod
    public void toggle(PluginCall call) {
        main.post(new StoryPlayerAction(this, call, 3));
    }

    @PluginMethod
    public void hush(PluginCall call) {
        main.post(new StoryPlayerAction(this, call, 0));
    }

    @PluginMethod
    public void pin(PluginCall call) {
        boolean on = Boolean.TRUE.equals(call.getBoolean("on", false));
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            call.resolve();
            return;
        }
        activity.runOnUiThread(new StoryPlayerTask(on, activity, call));
    }

    static void applyPin(AppCompatActivity activity, boolean on, PluginCall call) {
        // Lock task failures are swallowed, so the call resolves whether or not pinning took
        // effect.
        try {
            if (on) activity.startLockTask(); else activity.stopLockTask();
        } catch (RuntimeException ignored) {
        }
        call.resolve();
    }

    @PluginMethod
    public void light(PluginCall call) {
        boolean on = Boolean.TRUE.equals(call.getBoolean("on", false));
        float level = 0.3f;
        // The level is read raw so Float, Double or Integer values all work; any other type keeps
        // 0.3.
        Object raw = call.getData().opt("level");
        if (raw != null) {
            if (raw instanceof Float) level = (Float) raw;
            else if (raw instanceof Double) level = ((Double) raw).floatValue();
            else if (raw instanceof Integer) level = ((Integer) raw).floatValue();
        }
        // Clamped to 0.01 to 1, so 0 gives 0.01 and 5 gives 1.
        float b = Math.max(0.01f, Math.min(1f, level));
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            call.resolve();
            return;
        }
        activity.runOnUiThread(() -> {
            Window w = activity.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            if (on) w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Turning off restores the system brightness through BRIGHTNESS_OVERRIDE_NONE as well
            // as clearing keep-screen-on.
            lp.screenBrightness = on ? b : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            w.setAttributes(lp);
            call.resolve();
        });
    }

    @PluginMethod
    public void turn(PluginCall call) {
        boolean l = Boolean.TRUE.equals(call.getBoolean("landscape", false));
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            call.resolve();
            return;
        }
        activity.runOnUiThread(new StoryPlayerTask(activity, l, call));
    }

    static void applyTurn(AppCompatActivity activity, boolean l, PluginCall call) {
        // Landscape follows the sensor, and otherwise the activity's orientation is left
        // unspecified.
        activity.setRequestedOrientation(l ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        call.resolve();
    }

    @PluginMethod
    public void save(PluginCall call) {
        String k = call.getString("key", "");
        String url = call.getString("url", null);
        if (!k.matches("[a-zA-Z0-9-]{1,64}") || url == null) {
            call.reject("bad key");
            return;
        }
        String token = call.getString("token", null);
        // Saves run one at a time on their own executor, so two saves of one key do not download
        // at the same moment.
        saver.execute(new ModeRunnable(this, k, call, url, token));
    }

    @PluginMethod
    public void drop(PluginCall call) {
        String k = call.getString("key", "");
        if (!k.matches("[a-zA-Z0-9-]{1,64}")) {
            call.reject("bad key");
            return;
        }
        //noinspection ResultOfMethodCallIgnored
        new File(kept(), k + ".mp3").delete();
        call.resolve();
    }

    public static void applySave(StoryPlayerPlugin plugin, String k, PluginCall call, String url, String token) {
        File f = new File(plugin.kept(), k + ".mp3");
        // An existing kept file counts as success, so repeated saves are cheap.
        if (f.exists()) {
            call.resolve();
            return;
        }
        try {
            StoryService.downloadToFile(plugin.getContext(), url, token, k, f);
        } catch (HttpDataSource.InvalidResponseCodeException e) {
            int c = e.responseCode;
            call.reject("http " + c, "http-" + c);
            return;
        } catch (Exception e) {
            Log.w(TAG, "save", e);
            call.reject("offline", "offline");
            return;
        }
        call.resolve();
    }

    @PluginMethod
    public void prefetch(PluginCall call) {
        String k = call.getString("key", "");
        String url = call.getString("url", null);
        if (!k.matches("[a-zA-Z0-9-]{1,64}") || url == null) {
            call.reject("bad key");
            return;
        }
        String token = call.getString("token", null);
        boolean wifi = Boolean.TRUE.equals(call.getBoolean("wifi", false));
        // Resolves before any checks, so JavaScript never waits on a prefetch or learns whether it
        // ran.
        call.resolve();
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the wifi flag, a metered network or a missing connectivity service skips the
        // prefetch.
        if (wifi && (cm == null || cm.isActiveNetworkMetered())) return;
        if (new File(dir(), k + ".mp3").exists() || new File(kept(), k + ".mp3").exists()) return;
        // The loading set drops duplicate requests for a key already queued or running.
        if (!loading.add(k)) return;
        fetcher.execute(new DeferredTask(this, k, url, token, 19));
    }

    public static void applyPrefetch(StoryPlayerPlugin plugin, String k, String url, String token) {
        try {
            if (!StoryService.isCached(plugin.getContext(), k)) StoryService.preload(plugin.getContext(), url, token, k);
        } catch (Exception e) {
            Log.w(TAG, "prefetch", e);
        } finally {
            // Removing the key in finally lets a failed prefetch be retried later; failures are
            // only logged.
            plugin.loading.remove(k);
        }
    }
}

package tech.elvedor.mybaby;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import i4.d0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import k1.u0_2;

import q1.l_2;
import q1.p;

import r1.n_2;
import r1.q_2;

import work.a2_2;
import work.e3_2;
import work.h2_2;
import work.u1_2;

import app.combined.e_2;
import app.combined.v_2;

import s3.o0_2;

import t1.w_2;

/**
 * Playback service that owns one media session; the static volatile fields are shared tuning
 * values for every instance.
 */
public class StoryService extends e3_2 {
    public a2_2 mediaSession;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static volatile long playbackStart = 0;
    public static volatile float duckVolume = 0.3f;
    public static volatile float fullVolume = 1.0f;
    public static volatile boolean fadeEnabled = true;
    public static volatile long idleTimeoutShortMs = 10 * 60 * 1000L;
    public static volatile long idleTimeoutLongMs = 30 * 60 * 1000L;
    public static volatile long resumeThresholdMs = 0;

    public long retryDelayMs;
    public long lastCheckMs;

    @Override
    public final void onCreate() {
        super.onCreate();
        t1.l_2 player = new t1.l_2(this);
        k1.d_2 audioAttributes = new k1.d_2(1, 0, 1, 1, 0, false, true);
        // Every builder assignment is preceded by a check on !player.A, and player.A is set true
        // only after the last one, so any new setting belongs before that line.
        d0_2.n(!player.A);
        player.i = audioAttributes;
        player.j = true;
        d0_2.n(!player.A);
        player.k = true;
        d0_2.n(!player.A);
        player.p = 15000L;
        d0_2.n(!player.A);
        player.q = 15000L;

        v_2 factory = new v_2(23);
        factory.j = new q1.q_2();
        // The player reads through the same process-wide cache that preload and downloadToFile
        // write into.
        factory.i = getCache(this);
        factory.k = httpPolicy;
        r4.c_2 resolver = new r4.c_2(this, factory);
        h2.l_2 extractors = new h2.l_2();
        a2.s_2 sourceFactory = new a2.s_2(resolver, extractors);
        d0_2.n(!player.A);
        player.d = new a2.q_2(2, sourceFactory);
        d0_2.n(!player.A);
        player.A = true;

        w_2 exoPlayer = new w_2(player);
        StoryServiceListener wrapper = new StoryServiceListener(exoPlayer, this);
        exoPlayer.m.a(wrapper);

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        u1_2 sessionBuilder = new u1_2(exoPlayer, this);
        // getLaunchIntentForPackage returns null when the package has no launcher activity; then
        // no session activity is attached.
        if (launchIntent != null) {
            PendingIntent sessionActivity =
                    PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= 31) {
                d0_2.d(sessionActivity.isActivity());
            }
            sessionBuilder.e = sessionActivity;
        }
        // The n flag is checked and then set, so this builder is only used once.
        d0_2.n(!sessionBuilder.n);
        sessionBuilder.n = true;
        // Touches the session lock so the session class is initialised
        Object sessionLock = a2_2.c;
        int bitmapSize = (Integer) h2_2.F.get();
        int sdk = Build.VERSION.SDK_INT;
        Context builderContext = sessionBuilder.a;
        // Below API 27 the size is at least 320 dp in pixels, e.g. 960 px at density 3.0.
        if (sdk < 27) {
            bitmapSize = Math.max(bitmapSize,
                    (int) TypedValue.applyDimension(1, 320.0F, builderContext.getResources().getDisplayMetrics()));
        }
        if (sessionBuilder.h == null) {
            b3.d0_2 baseLoader = new b3.d0_2(builderContext, 7);
            // Set to twice the size minus one, e.g. 1919 for a size of 960.
            baseLoader.i_3 = bitmapSize * 2 - 1;
            sessionBuilder.h = new q1.i_2(baseLoader);
        }
        b3.d0_2 sizedLoader = new b3.d0_2(sessionBuilder.h, bitmapSize);
        sessionBuilder.h = sizedLoader;
        if (sdk == 29) {
            // Bitmap limits are a sixth of the display, in both orientations
            AtomicReference sizeLimits = u1_2.o;
            t7.a_2 limits = (t7.a_2) sizeLimits.get();
            if (limits == null) {
                Display display = builderContext.getSystemService(WindowManager.class).getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                Point realSize = new Point();
                display.getRealSize(realSize);
                int realY = realSize.y;
                int realX = realSize.x;
                // The rotated size swaps the real dimensions and subtracts the decoration on the
                // other axis. Real 1080x2400 and usable 1080x2280 give 2400x960, and limits of 380
                // and 400.
                int rotatedX = realY - (realX - size.x);
                int rotatedY = realX - (realY - size.y);
                Point rotatedSize = new Point(rotatedX, rotatedY);
                int[] maxSizes = {Math.max(size.x / 6, size.y / 6),
                        Math.max(rotatedSize.x / 6, rotatedSize.y / 6)};
                limits = new t7.a_2(maxSizes, 2);
                sizeLimits.set(limits);
            }
            sessionBuilder.h = new r4.l_2(sizedLoader, limits, false);
        }
        sessionBuilder.h = new o0_2(sessionBuilder.h);

        mediaSession = new a2_2(sessionBuilder.a, sessionBuilder.c, sessionBuilder.b, sessionBuilder.e,
                sessionBuilder.j, sessionBuilder.k, sessionBuilder.l, sessionBuilder.d, sessionBuilder.f,
                sessionBuilder.g, sessionBuilder.h, sessionBuilder.i, sessionBuilder.m);
    }

    @Override
    public final void onDestroy() {
        // Pending pause and volume steps are removed first, so none runs against a released
        // session.
        handler.removeCallbacks(pauseRunnable);
        handler.removeCallbacks(volumeRunnable);
        if (mediaSession != null) {
            mediaSession.a().a();
            a2_2 session = mediaSession;
            // The registry entry is removed under the same a2_2.c lock that onCreate touches.
            // Release errors are swallowed so super.onDestroy always runs.
            try {
                synchronized (a2_2.c) {
                    a2_2.d.remove(session.a.i);
                }
                session.a.t();
            } catch (Exception ignored) {
                // release failures are ignored
            }
            // Cleared so a repeated onDestroy skips the release.
            mediaSession = null;
        }
        super.onDestroy();
    }

    public final StoryProgressRunnable pauseRunnable = new StoryProgressRunnable(this, 0);

    /**
     * Any scheduled volume step is cancelled first, so at most one is pending. Nothing changes
     * while playbackStart is nonzero, and a resumeThresholdMs of 0 turns the threshold check off.
     */
    public static void adjustVolume(w_2 player, StoryService svc) {
        svc.handler.removeCallbacks(svc.volumeRunnable);
        if (playbackStart == 0) {
            if (resumeThresholdMs > 0 && player.J0() < resumeThresholdMs) {
                player.F0(1.0F);
                return;
            }
            if (!fadeEnabled) {
                player.F0(1.0F);
                return;
            }
            if (!player.I()) {
                player.F0(0);
                return;
            }
            player.s1();
            if (player.Y >= 1.0F) return;
            // Steps are 3000 ms apart while J0() is below 1000, otherwise 500 ms.
            svc.retryDelayMs = player.J0() < 1000 ? 3000 : 500;
            svc.lastCheckMs = System.currentTimeMillis();
            svc.handler.post(svc.volumeRunnable);
        }
    }

    public final StoryProgressRunnable volumeRunnable = new StoryProgressRunnable(this, 1);

    /**
     * A null or empty token sends no header instead of a bare "Bearer ". Both returned maps are
     * immutable.
     */
    public static Map authHeaders(String token) {
        if (token == null || token.isEmpty()) return Collections.emptyMap();
        return Collections.singletonMap("Authorization", "Bearer " + token);
    }

    /**
     * Created lazily once per process. The lock makes concurrent callers share one instance.
     */
    public static synchronized r1.t_2 getCache(Context context) {
        if (cache == null) {
            File dir = new File(context.getFilesDir(), "stories-stream");
            p1.a_2 database = new p1.a_2(
                    context.getApplicationContext(), "exoplayer_internal.db", null, 1);
            cache = new r1.t_2(dir, new q_2(), database);
        }
        return cache;
    }

    /**
     * True only when the length is known and positive and the cached bytes from offset 0 cover all
     * of it. Takes the same cache lock that preload holds.
     */
    public static boolean isCached(Context context, String key) {
        r1.t_2 c = getCache(context);
        long len = n_2.a(c.h(key));
        if (len <= 0) return false;
        synchronized (c) {
            r1.k_2 content = c.c.j(key);
            return content != null && content.a(0L, len) >= len;
        }
    }

    /**
     * Fills the cache for url under key by reading every uncached part and discarding the bytes.
     */
    public static void preload(Context context, String url, String token, String key)
            throws InterruptedIOException, UnsupportedEncodingException, u0_2, q1.j, r1.c_2 {
        e_2 headers = new e_2(13);
        Map authorization = authHeaders(token);
        synchronized (headers) {
            headers.j = null;
            ((HashMap) headers.i).clear();
            ((HashMap) headers.i).putAll(authorization);
        }

        r1.t_2 c = getCache(context);
        p factory = new p(
                15000, 30000, headers);
        r1.e_2 upstream = new r1.e_2(c, factory,
                new q1.s_2(false), new r1.d_2(c));

        Map empty = Collections.emptyMap();
        Uri uri = Uri.parse(url);
        d0_2.i("The uri must be set.", uri);
        q1.m_2 request = new q1.m_2(uri, 0L, 1, null, empty, 0L, -1L, key, 0);

        // Reads every range of the request that is not cached yet through the cache.
        byte[] scratch = new byte[0x20000];
        String cacheKey = request.h != null ? request.h : request.a.toString();
        long pos = request.f;
        long len = request.g;

        synchronized (c) {
            long end = len == -1 ? Long.MAX_VALUE : pos + len;
            // If pos + len overflows to a negative value, the end is clamped to Long.MAX_VALUE.
            if (end < 0) end = Long.MAX_VALUE;
            long scan = pos;
            while (scan < end) {
                long span = c.g(scan, end - scan, cacheKey);
                scan += span > 0 ? span : -span;
            }
        }

        // The end is the request length or the cached content length; -1 means it is unknown, and
        // the loop then runs until a read hits end of input.
        long end = request.g != -1
                ? request.f + request.g
                : n_2.a(c.h(cacheKey));
        end = end == -1 ? -1 : end;

        while (end == -1 || pos < end) {
            long span = c.g(pos, end == -1 ? Long.MAX_VALUE : end - pos, cacheKey);
            // A non-positive span is an uncached hole of -span bytes. Long.MAX_VALUE means
            // unbounded and becomes -1.
            if (span <= 0) {
                span = -span;
                if (span == Long.MAX_VALUE) span = -1;
                boolean eof = pos + span == end || span == -1;
                long n = -1;
                boolean opened = false;
                if (span != -1) {
                    l_2 b = request.a();
                    b.f = pos;
                    b.g = span;
                    q1.m_2 range = b.a();
                    // The exact hole is opened first. If that fails, it is reopened from pos with
                    // no length, and a second failure is rethrown.
                    try {
                        n = upstream.o(range);
                        opened = true;
                    } catch (Exception ignored) {
                        sb.d_2.f(upstream);
                    }
                }
                if (!opened) {
                    l_2 b = request.a();
                    b.f = pos;
                    b.g = -1;
                    q1.m_2 range = b.a();
                    try {
                        n = upstream.o(range);
                    } catch (Exception e) {
                        sb.d_2.f(upstream);
                        throw e;
                    }
                }
                // At the last hole the end is corrected from the opened length and then from the
                // bytes read. Reading 5,000,000 bytes from 0 with an unknown end sets end to
                // 5,000,000 and stops the loop.
                if (eof && n != -1) {
                    long e2 = pos + n;
                    if (end != e2) end = e2;
                }
                int read = 0;
                int total = 0;
                while (read != -1) {
                    try {
                        read = upstream.read(scratch, 0, scratch.length);
                    } catch (Exception e) {
                        sb.d_2.f(upstream);
                        throw e;
                    }
                    if (read != -1) total += read;
                }
                if (eof) {
                    long e2 = pos + total;
                    if (end != e2) end = e2;
                }
                // Closed after each hole so the next range can be opened. Cached spans are skipped
                // by their length.
                upstream.close();
                span = total;
            }
            pos += span;
        }
    }

    public static final b3.g_2 httpPolicy;
    public static r1.t_2 cache;

    static {
        // Uses 15000 and 30000, the same values passed to p in preload and downloadToFile.
        b3.g_2 policy = new b3.g_2(3);
        policy.h = 15000;
        policy.i = 30000;
        httpPolicy = policy;
    }

    public static void downloadToFile(Context context, String url, String token, String key, File out) throws IOException {
        e_2 headers = new e_2(13);
        Map authorization = authHeaders(token);
        synchronized (headers) {
            headers.j = null;
            ((HashMap) headers.i).clear();
            ((HashMap) headers.i).putAll(authorization);
        }

        r1.t_2 c = getCache(context);
        p factory = new p(
                15000, 30000, headers);
        r1.e_2 upstream = new r1.e_2(c, factory,
                new q1.s_2(false), new r1.d_2(c));

        // Data goes to out plus ".part", and out appears only after the full copy succeeds. If the
        // rename fails an IOException is thrown and the .part file stays.
        File part = new File(out.getPath() + ".part");

        try (OutputStream outStream = new FileOutputStream(part)) {
            Map empty = Collections.emptyMap();
            Uri uri = Uri.parse(url);
            d0_2.i("The uri must be set.", uri);
            q1.m_2 request = new q1.m_2(uri, 0L, 1, null, empty, 0L, -1L, key, 0);

            upstream.o(request);
            byte[] buf = new byte[0x10000];
            while (true) {
                int bytesRead = upstream.read(buf, 0, buf.length);
                if (bytesRead == -1) break;
                outStream.write(buf, 0, bytesRead);
            }
        } finally {
            // Runs even when opening or reading throws. The output stream is closed before the
            // rename.
            upstream.close();
        }
        if (!part.renameTo(out)) throw new IOException("rename");
    }
}

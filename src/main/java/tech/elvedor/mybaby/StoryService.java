/*
 * Runs the background story player as a media session service and manages a shared on-disk audio
 * cache. onCreate builds an ExoPlayer whose network reads go through that cache and wraps it in a
 * single session that every controller gets. Static helpers use the same cache to check whether a
 * key is fully stored, fill it ahead of playback, or copy a cached stream to a file. Static
 * volatile settings and adjustVolume drive a fade-in through a main-thread Handler and two
 * StoryProgressRunnable instances.
 */
package tech.elvedor.mybaby;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

public class StoryService extends MediaSessionService {
    public MediaSession mediaSession;
    /**
     * Both runnables are posted on this main-looper handler, the thread on which onCreate built
     * the player.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static volatile long playbackStart = 0;
    public static volatile float duckVolume = 0.3f;
    public static volatile float playbackRate = 1.0f;
    public static volatile boolean fadeEnabled = true;
    public static volatile long idleTimeoutShortMs = 10 * 60 * 1000L;
    public static volatile long idleTimeoutLongMs = 30 * 60 * 1000L;
    public static volatile long resumeThresholdMs = 0;

    public long retryDelayMs;
    public long lastCheckMs;

    @Override
    public final void onCreate() {
        super.onCreate();
        ExoPlayer.Builder player = new ExoPlayer.Builder(this);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build();
        // Passing true lets the player handle audio focus itself, pausing or ducking when other
        // audio takes over.
        player.setAudioAttributes(audioAttributes, true);
        player.setHandleAudioBecomingNoisy(true);
        player.setSeekBackIncrementMs(15000L);
        player.setSeekForwardIncrementMs(15000L);

        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
        factory.setCache(getCache(this));
        // Reads are served from cache files, and misses go upstream through the shared httpPolicy
        // with its timeouts.
        factory.setUpstreamDataSourceFactory(httpPolicy);
        // DefaultDataSource handles local schemes such as file, asset and content itself, and
        // sends other URIs, including http(s), through the caching factory.
        DefaultDataSource.Factory resolver = new DefaultDataSource.Factory(this, factory);
        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(resolver, extractors);
        player.setMediaSourceFactory(sourceFactory);

        ExoPlayer exoPlayer = player.build();
        StoryServiceListener listener = new StoryServiceListener(exoPlayer, this);
        exoPlayer.addListener(listener);

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        MediaSession.Builder sessionBuilder = new MediaSession.Builder(this, exoPlayer);
        if (launchIntent != null) {
            PendingIntent sessionActivity =
                    PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
            sessionBuilder.setSessionActivity(sessionActivity);
        }
        // build() adds the bitmap loaders: a data source loader limited to the session's bitmap
        // size, on API 29 one that avoids the sizes that fail there, and a cache of the last one.
        mediaSession = sessionBuilder.build();
    }

    /**
     * Every controller, the plugin's included, is handed the one session.
     */
    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return mediaSession;
    }

    @Override
    public final void onDestroy() {
        // Both runnables are cancelled first so that neither runs after the player is released.
        handler.removeCallbacks(pauseRunnable);
        handler.removeCallbacks(volumeRunnable);
        if (mediaSession != null) {
            mediaSession.getPlayer().release();
            MediaSession session = mediaSession;
            // Release errors are swallowed so super.onDestroy always runs.
            try {
                session.release();
            } catch (Exception ignored) {
                // release failures are ignored
            }
            mediaSession = null;
        }
        super.onDestroy();
    }

    public final StoryProgressRunnable pauseRunnable = new StoryProgressRunnable(this, 0);

    public static void adjustVolume(ExoPlayer player, StoryService svc) {
        // Any pending fade step is cancelled first, so each call leaves at most one scheduled from
        // here.
        svc.handler.removeCallbacks(svc.volumeRunnable);
        // Nothing else happens unless playbackStart is 0; the checks then run in order, and the
        // first that applies sets the volume.
        if (playbackStart == 0) {
            // A resumeThresholdMs of 0 turns this check off; with 5000, a position of 3000 ms
            // starts at full volume without fading.
            if (resumeThresholdMs > 0 && player.getCurrentPosition() < resumeThresholdMs) {
                player.setVolume(1.0F);
                return;
            }
            if (!fadeEnabled) {
                player.setVolume(1.0F);
                return;
            }
            if (!player.isPlaying()) {
                // Paused playback is muted, so the next start begins silent.
                player.setVolume(0);
                return;
            }
            if (player.getVolume() >= 1.0F) return;
            // Steps are 3000 ms apart while the position is below 1000, otherwise 500 ms.
            svc.retryDelayMs = player.getCurrentPosition() < 1000 ? 3000 : 500;
            svc.lastCheckMs = System.currentTimeMillis();
            // post runs the first step at once on the main thread; retryDelayMs and lastCheckMs
            // are set on this instance beforehand.
            svc.handler.post(svc.volumeRunnable);
        }
    }

    public final StoryProgressRunnable volumeRunnable = new StoryProgressRunnable(this, 1);

    public static Map authHeaders(String token) {
        // A null or empty token yields no headers; the token "abc" yields Authorization: Bearer
        // abc. Both maps are immutable.
        if (token == null || token.isEmpty()) return Collections.emptyMap();
        return Collections.singletonMap("Authorization", "Bearer " + token);
    }

    /**
     * Synchronized and lazy, so concurrent first calls create only one SimpleCache for the
     * process, which all helpers and the player share.
     */
    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            File dir = new File(context.getFilesDir(), "stories-stream");
            // The provider's database is "exoplayer_internal.db", version 1.
            StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(
                    context.getApplicationContext());
            // NoOpCacheEvictor never evicts, so cached stories stay in stories-stream with no size
            // limit.
            cache = new SimpleCache(dir, new NoOpCacheEvictor(), database);
        }
        return cache;
    }

    /**
     * True only when the length is known and positive and the cached bytes from offset 0 cover all
     * of it.
     */
    public static boolean isCached(Context context, String key) {
        Cache c = getCache(context);
        // An unknown length comes back as C.LENGTH_UNSET, which is negative and so reads as not
        // cached.
        long len = ContentMetadata.getContentLength(c.getContentMetadata(key));
        if (len <= 0) return false;
        return c.isCached(key, 0L, len);
    }

    public static void preload(Context context, String url, String token, String key)
            throws IOException {
        Cache c = getCache(context);
        // A new HTTP source for each call carries the bearer header from authHeaders when a token
        // is given.
        DefaultHttpDataSource factory = new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(15000).setReadTimeoutMs(30000)
                .setDefaultRequestProperties(authHeaders(token)).createDataSource();
        // With flags 0 and a null listener, cached ranges are read from files, and missing ones
        // are fetched and written into the cache through the sink in fragments.
        CacheDataSource upstream = new CacheDataSource(c, factory,
                new FileDataSource(), new CacheDataSink(c, CacheDataSink.DEFAULT_FRAGMENT_SIZE), 0, null);

        Uri uri = Uri.parse(url);
        // The explicit key names the cache entry, so the same story fetched from a different URL
        // still finds the same entry.
        DataSpec request = new DataSpec.Builder().setUri(uri).setKey(key).build();

        // Reads every range of the request that is not cached yet through the cache.
        new CacheWriter(upstream, request, null, null).cache();
    }

    public static final DefaultHttpDataSource.Factory httpPolicy;
    public static Cache cache;

    static {
        // Uses 15000 and 30000, the same values as in preload and downloadToFile.
        DefaultHttpDataSource.Factory policy = new DefaultHttpDataSource.Factory();
        policy.setConnectTimeoutMs(15000);
        policy.setReadTimeoutMs(30000);
        httpPolicy = policy;
    }

    public static void downloadToFile(Context context, String url, String token, String key, File out) throws IOException {
        Cache c = getCache(context);
        DefaultHttpDataSource factory = new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(15000).setReadTimeoutMs(30000)
                .setDefaultRequestProperties(authHeaders(token)).createDataSource();
        CacheDataSource upstream = new CacheDataSource(c, factory,
                new FileDataSource(), new CacheDataSink(c, CacheDataSink.DEFAULT_FRAGMENT_SIZE), 0, null);

        // Data goes to a .part file first, so out appears only once the whole stream has been
        // copied.
        File part = new File(out.getPath() + ".part");

        try (OutputStream outStream = new FileOutputStream(part)) {
            Uri uri = Uri.parse(url);
            DataSpec request = new DataSpec.Builder().setUri(uri).setKey(key).build();

            // The read goes through the same cache, so ranges already cached come from disk and
            // fetched ones are cached too.
            upstream.open(request);
            byte[] buf = new byte[0x10000];
            while (true) {
                int bytesRead = upstream.read(buf, 0, buf.length);
                // read returns -1, C.RESULT_END_OF_INPUT, at the end; each read fills at most the
                // 64 KiB buffer.
                if (bytesRead == -1) break;
                outStream.write(buf, 0, bytesRead);
            }
        } finally {
            // Closing in finally releases the data source even when opening or reading throws.
            upstream.close();
        }
        // renameTo reports failure by returning false, which is turned here into an IOException.
        if (!part.renameTo(out)) throw new IOException("rename");
    }
}

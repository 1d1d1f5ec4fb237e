/*
 * Produces a device-derived key for the web layer. key queues each request on one background
 * thread, where answer reads the MediaDrm device unique id and hashes a fixed prefix followed by
 * that id with SHA-256. Any failure resolves the call with a null key, and the executor shuts down
 * when the plugin is destroyed.
 */
package tech.elvedor.mybaby;

import android.media.MediaDrm;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import app.media.TaskRunnable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Derives a per-device key from the Widevine deviceUniqueId, hashed with
 * SHA-256 on a background thread. Resolves with a null key when unavailable.
 */
@CapacitorPlugin(name = "DeviceKey")
public class DeviceKeyPlugin extends Plugin {

    private static final UUID WIDEVINE =
            new UUID(0xedef8ba979d64aceL, 0xa3c827dcd51d21edL);
    /**
     * A single thread runs key requests one at a time, in the order they arrive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @PluginMethod
    public void key(PluginCall call) {
        worker.execute(new TaskRunnable(15, this, call));
    }

    /**
     * The key request's work, that the worker runs.
     */
    public static void processCall(DeviceKeyPlugin plugin, PluginCall call) {
        plugin.answer(call);
    }

    private void answer(PluginCall call) {
        JSObject result = new JSObject();
        MediaDrm drm = null;
        try {
            drm = new MediaDrm(WIDEVINE);
            byte[] id = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The prefix goes into the digest before the id, so the result differs from a plain
            // hash of the id.
            sha.update("mybaby-device-key:".getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sha.digest(id)) {
                // Each of the 32 digest bytes becomes two lowercase hex digits, so a byte of -1
                // prints as "ff" and the key is 64 characters long.
                hex.append(String.format("%02x", b));
            }
            result.put("key", hex.toString());
        } catch (Throwable t) {
            result.put("key", null);
        } finally {
            // drm stays null if the constructor threw, so there is nothing to release then.
            if (drm != null) {
                try {
                    drm.release();
                } catch (Throwable ignored) {
                    // release failures are ignored
                }
            }
        }
        call.resolve(result);
    }

    @Override
    public void handleOnDestroy() {
        // Queued requests still run, but any new key call after this is refused by the executor.
        worker.shutdown();
    }
}

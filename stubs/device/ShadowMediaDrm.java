/*
 * Stand-in for the device's Widevine MediaDrm, a Robolectric shadow that the host (the tests, or
 * the start's host part) names in its config; the app's code never does. A device has Widevine
 * while deviceUniqueId is set: then MediaDrm opens for the Widevine scheme and reports that id as
 * its PROPERTY_DEVICE_UNIQUE_ID. Any other scheme, or a device without an id, is unsupported.
 */
package device;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(MediaDrm.class)
public class ShadowMediaDrm {
    private static final UUID WIDEVINE = new UUID(0xedef8ba979d64aceL, 0xa3c827dcd51d21edL);

    /** This device's Widevine id, or null for a device without Widevine. */
    public static byte[] deviceUniqueId;

    @Implementation
    protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
        // A null uuid gives UnsupportedSchemeException here, whereas the platform's MediaDrm
        // throws IllegalArgumentException for it.
        if (deviceUniqueId == null || !WIDEVINE.equals(uuid)) {
            throw new UnsupportedSchemeException("Unsupported DRM scheme " + uuid);
        }
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        if (!MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(propertyName)) {
            throw new IllegalArgumentException("Unknown property " + propertyName);
        }
        return deviceUniqueId.clone();
    }

    @Implementation
    protected void close() {
    }
}

/*
 * Holds a token string and encodes a token, app version and time into one JSON string for storage.
 */
package r8;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved FCM token: the token (a), and its form in the token store, a JSON object with the token,
 * the app version and the time it was saved.
 */
public final class s_2 {
    public final String a;

    public s_2(String token) {
        this.a = token;
    }

    /**
     * The token as it is saved, or null when it cannot be written as JSON.
     */
    public static String a(String token, String appVersion, long timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            // Stored as a JSON number, e.g. 1000 becomes "timestamp":1000.
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Failed to encode token: " + e);
            // Callers get null instead of an exception and must handle a missing value.
            return null;
        }
    }
}

/*
 * Stand-in for Play services' availability check (GoogleApiAvailability, under the name that the
 * app's code gives it), answering as a device without Play services.
 */
package app.push;

import android.content.Context;

public class e_2 {
    public static final e_2 c = new e_2();

    /** The availability of Play services for the client version asked: 1, service missing. */
    public int b(Context context, int version) {
        return 1;
    }
}

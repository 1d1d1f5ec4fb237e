/*
 * Stand-in for Play services' Handler subclass: a Handler on the looper given.
 */
package b7;

import android.os.Handler;
import android.os.Looper;

public final class PlayServicesHandler extends Handler {
    public PlayServicesHandler(Looper looper, int kind) {
        super(looper);
    }
}

/*
 * Stand-in for Play services' ConnectionlessLifecycleHelper (a lifecycle callback): the failed
 * client it holds (j), the API manager it reports to (n) and the availability check (l). No client of the stand-ins connects, so it restores nothing.
 */
package c6;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.GoogleApiManager;

import java.util.concurrent.atomic.AtomicReference;

public class ConnectionlessLifecycleHelper {
    public final AtomicReference<ConnectionFailureRecord> j = new AtomicReference<>();
    public final GoogleApiAvailability l;
    public final GoogleApiManager n;
    private final Context context;

    public ConnectionlessLifecycleHelper(Context context, GoogleApiManager manager, GoogleApiAvailability availability) {
        this.context = context;
        this.n = manager;
        this.l = availability;
    }

    /** The activity that the callback belongs to. */
    public Context a() {
        return context;
    }

    /** Called when the callback's fragment is created, with the state saved for it. */
    public void b(Bundle savedInstanceState) {
    }
}

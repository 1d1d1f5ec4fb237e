/*
 * Refreshes a shared network-type value when run, reading the current type from media3's
 * NetworkTypeObserver singleton.
 */
package app.core;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

import app.media.NetworkTypeState;
import app.receivers.AppBroadcastReceiver;

/** Kind 28: after a connectivity broadcast, the observer of the receiver takes the current network type. */
public final class NetworkTypeUpdate implements Runnable {
    public final AppBroadcastReceiver receiver;
    public final Context context;

    public NetworkTypeUpdate(int kind, AppBroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    /**
     * The receiver's target must be a NetworkTypeState or the cast throws; the previous value is
     * simply overwritten.
     */
    @Override
    public void run() {
        ((NetworkTypeState) receiver.target).networkType = NetworkTypeObserver.getInstance(context).getNetworkType();
    }
}

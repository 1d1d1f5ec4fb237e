package app.core;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

import app.media.u_2;
import app.receivers.AppBroadcastReceiver;

/** Kind 28: after a connectivity broadcast, the observer of the receiver takes the current network type. */
public final class k0_2 implements Runnable {
    public final AppBroadcastReceiver receiver;
    public final Context context;

    public k0_2(int kind, AppBroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        ((u_2) receiver.target).b = NetworkTypeObserver.getInstance(context).getNetworkType();
    }
}

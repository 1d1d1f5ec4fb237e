/*
 * Sends a logEvent call to a remote analytics provider over Binder. The category, label, parameter
 * bundle and callback binder go into one Parcel behind the interface token. The call is a blocking
 * transaction with code 1, and any exception raised remotely is thrown again here.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.AnalyticsCallback;

// Interface descriptor: ru.vk.store.provider.analytics.AnalyticsProvider

public final class AnalyticsProviderProxy implements AnalyticsProvider {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final void logEvent(String category, String label, Bundle params, AnalyticsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("ru.vk.store.provider.analytics.AnalyticsProvider");
            data.writeString(category);
            data.writeString(label);
            // Marks the bundle that follows as present, so the receiver reads it instead of taking
            // it as null.
            data.writeInt(1);
            params.writeToParcel(data, 0);
            data.writeStrongInterface(callback);
            remote.transact(1, data, reply, 0);
            // Throws here if the remote side wrote an exception into the reply. The finally block
            // still recycles both parcels.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

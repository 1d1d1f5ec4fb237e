/*
 * Binder interface for sending an analytics event to a remote process. The result comes back
 * through the callback, and a broken connection surfaces as RemoteException.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import callback.AnalyticsCallback;

// Interface descriptor: ru.vk.store.provider.analytics.AnalyticsProvider

public interface AnalyticsProvider extends IInterface {
    void logEvent(String category, String label, Bundle params, AnalyticsCallback callback) throws RemoteException;
}

/* Stand-in for the RuStore SDK's RuStoreAppUpdateManagerFactory: makes the update manager through app.services.UpdateManagerFactory. */
package ru.rustore.sdk.appupdate.manager.factory;

import android.content.Context;

import app.services.UpdateManagerFactory;
import ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager;

public final class RuStoreAppUpdateManagerFactory {
    private RuStoreAppUpdateManagerFactory() {
    }

    public static RuStoreAppUpdateManager create(Context context) {
        return (RuStoreAppUpdateManager) new UpdateManagerFactory(context).invoke();
    }
}

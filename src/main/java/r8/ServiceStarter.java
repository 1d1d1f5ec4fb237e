/*
 * Delivers an intent to a service inside the app: it pins the package, resolves the matching
 * service, makes the intent explicit and starts it, logging instead of throwing when none is found
 * or the start is refused.
 */
package r8;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

/**
 * Hands a messaging intent (such as NEW_TOKEN) to the app's own service that handles its action;
 * without one, the intent is dropped.
 */
public final class ServiceStarter {
    public final Context a;

    public ServiceStarter(Context context) {
        this.a = context;
    }

    public void b(Intent intent) {
        // Limits resolution to this app, so no other app's service can receive the intent.
        intent.setPackage(a.getPackageName());
        ResolveInfo service = a.getPackageManager().resolveService(intent, 0);
        if (service == null || service.serviceInfo == null) {
            Log.d("FirebaseMessaging", "No service handles " + intent.getAction());
            return;
        }
        intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        try {
            a.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            // A service cannot be started from the background, or is not exported to the caller.
            Log.w("FirebaseMessaging", "Failed to start service for " + intent.getAction(), e);
        }
    }
}

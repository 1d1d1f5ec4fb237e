/*
 * Keeps the fallback task it is given; a() receives a billing configuration result and runs that
 * task each time it is called.
 */
package ee.forgr.capacitor_updater;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.getcapacitor.PluginCall;
import com.getcapacitor.DeferredTask;
import com.getcapacitor.MultiRoleHolder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ReviewPlugin's billing-config answer: an answer without a country code falls back to the SIM
 * or network country.
 */
public final class BillingConfigListener {
    private final DeferredTask fallback;

    public BillingConfigListener(MultiRoleHolder owner, DeferredTask fallback, AtomicBoolean finished, BillingClient client, PluginCall call) {
        this.fallback = fallback;
    }

    public void a(BillingResult result) {
        // Runs the fallback synchronously, on whichever thread delivers the result.
        fallback.run();
    }
}

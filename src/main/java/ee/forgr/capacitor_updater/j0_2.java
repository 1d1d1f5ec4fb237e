package ee.forgr.capacitor_updater;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.getcapacitor.PluginCall;
import com.getcapacitor.a_2;
import com.getcapacitor.e_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ReviewPlugin's billing-config answer: an answer without a country code falls back to the SIM
 * or network country.
 */
public final class j0_2 {
    private final a_2 fallback;

    public j0_2(e_2 owner, a_2 fallback, AtomicBoolean finished, BillingClient client, PluginCall call) {
        this.fallback = fallback;
    }

    public void a(BillingResult result) {
        fallback.run();
    }
}

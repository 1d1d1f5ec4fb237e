package app.analytics;

import android.os.Binder;

// Binder-side base for the AnalyticsProvider interface.

public abstract class AnalyticsProviderStub extends Binder implements AnalyticsProvider {
    /**
     * Transaction code constant that identifies logEvent calls.
     */
    public static final int TRANSACTION_logEvent = 0;
}

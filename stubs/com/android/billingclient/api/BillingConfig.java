/* Stand-in for Play Billing's BillingConfig: the stand-in billing knows no country. */
package com.android.billingclient.api;

public class BillingConfig {
    public String getCountryCode() {
        return "";
    }
}

/*
 * Stand-in for Play Billing's PurchasesUpdatedListener: told of purchase updates, which the
 * stand-in billing never has.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<?> purchases);
}

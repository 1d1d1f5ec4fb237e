/*
 * Stand-in for Play Billing's ProxyBillingActivityV2, with only the receiver of its external link
 * flow's result (under the name that the app's code gives it): none is set.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver q;
}

/*
 * Stand-in for Play services' record of a client whose connection failed: the client's id (a) and
 * the failure (b).
 */
package c6;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureRecord {
    public final int a;
    public final ConnectionResult b;

    public ConnectionFailureRecord(ConnectionResult result, int clientId) {
        this.b = result;
        this.a = clientId;
    }
}

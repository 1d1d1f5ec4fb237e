/*
 * Stand-in for Play services' record of a client whose connection failed (under the name that the
 * app's code gives it): the client's id (a) and the failure (b).
 */
package c6;

import a6.a_2;

public final class ConnectionFailureRecord {
    public final int a;
    public final a_2 b;

    public ConnectionFailureRecord(a_2 result, int clientId) {
        this.b = result;
        this.a = clientId;
    }
}

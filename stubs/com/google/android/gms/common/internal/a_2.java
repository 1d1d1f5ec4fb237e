/*
 * Stand-in for Play services' BaseGmsClient (under the name that the app's code gives it), with
 * only its connected service: with no Play services on the device, there is none.
 */
package com.google.android.gms.common.internal;

public abstract class a_2 {
    public abstract Object d();
}

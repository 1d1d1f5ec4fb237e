/*
 * Stand-in for Play services' BaseGmsClient, with only its connected service: with no Play services
 * on the device, there is none.
 */
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public abstract Object d();
}

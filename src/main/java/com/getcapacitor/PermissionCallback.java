/*
 * A single-method callback; granted is a boxed Boolean, so it may be null.
 */
package com.getcapacitor;

/** Gets whether the permissions that the web page's request needs were granted. */
public interface PermissionCallback {
    void i(Boolean granted);
}

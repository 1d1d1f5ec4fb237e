/*
 * A single-method callback; result is untyped, so receivers must cast it.
 */
package com.getcapacitor;

/** The callback of a plugin's permission or activity request: it gets the request's result. */
public interface RequestResultCallback {
    void h(Object result);
}

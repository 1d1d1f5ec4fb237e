/*
 * Callers check the type first and then read the payload with the matching getter.
 */
package org.chromium.support_lib_boundary;

/**
 * The payload of a posted message: a string (type 0) or an ArrayBuffer (type 1).
 */
public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}

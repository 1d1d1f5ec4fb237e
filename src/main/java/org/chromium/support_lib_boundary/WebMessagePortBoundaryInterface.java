package org.chromium.support_lib_boundary;

/**
 * A message port sent with a posted message.
 */
public interface WebMessagePortBoundaryInterface {
}

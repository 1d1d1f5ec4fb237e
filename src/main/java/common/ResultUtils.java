/*
 * Reorders the arguments of Guava's checkNotNull: it returns value, or throws NullPointerException
 * carrying message when value is null.
 */
package common;

import com.google.common.base.Preconditions;

/**
 * Guava's null check, with the message first.
 */
public final class ResultUtils {
    public static Object checkNotNull(String message, Object value) {
        return Preconditions.checkNotNull(value, message);
    }
}

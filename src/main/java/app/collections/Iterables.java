/*
 * Gives Java a fixed-size list view backed by the array; writes through the list change the array.
 */
package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array views.
 */
public final class Iterables {
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }
}

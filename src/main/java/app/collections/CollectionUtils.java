/*
 * Exposes Kotlin's size hint to Java: a List of 3 gives 3, while an iterable that is not a
 * collection gives the default 10.
 */
package app.collections;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection sizing.
 */
public final class CollectionUtils {
    /** The size of a collection, or 10 for any other iterable. */
    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}

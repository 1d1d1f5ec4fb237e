/*
 * Re-exports Kotlin's shared empty list singleton for Java callers.
 */
package app.collections;

/**
 * Kotlin's empty list.
 */
public final class EmptyList {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;
}

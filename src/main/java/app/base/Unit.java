/*
 * Re-exports Kotlin's Unit singleton, so Java code compares against the same instance.
 */
package app.base;

/**
 * Kotlin's Unit.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

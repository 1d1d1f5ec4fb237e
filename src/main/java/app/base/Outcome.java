/*
 * Stands for a suspend call's result, built from one value.
 */
package app.base;

/**
 * A suspend call's kotlin.Result: its value, or the failure that ResultUtils.failure made.
 */
public final class Outcome {
    public Outcome(Object value) {
    }
}

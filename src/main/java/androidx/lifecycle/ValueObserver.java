/*
 * A single-method callback that receives each value a LiveData emits, typed as Object.
 */
package androidx.lifecycle;

/**
 * An observer of a LiveData's values: k gets each value.
 */
public interface ValueObserver {
    void k(Object value);
}

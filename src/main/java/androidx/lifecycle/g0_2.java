package androidx.lifecycle;

/**
 * An observer of a LiveData's values: k gets each value.
 */
public interface g0_2 {
    void k(Object value);
}

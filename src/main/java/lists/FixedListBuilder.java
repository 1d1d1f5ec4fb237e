/*
 * Collects elements in insertion order in Guava's immutable-list builder and wraps the built list
 * in an ArrayFixedList.
 */
package lists;

import com.google.common.collect.ImmutableList;

/**
 * Guava's ImmutableList.Builder.
 */
public final class FixedListBuilder {
    private final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    /**
     * Guava's builder rejects null elements.
     */
    public FixedListBuilder add(Object element) {
        builder.add(element);
        return this;
    }

    public ArrayFixedList build() {
        return new ArrayFixedList(builder.build());
    }
}

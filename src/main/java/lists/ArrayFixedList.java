/*
 * Wraps a built immutable list in Guava's forwarding list, so every List method goes straight to
 * the wrapped list, including the mutators, which the immutable list rejects.
 */
package lists;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A Guava ImmutableList that FixedListBuilder built.
 */
public final class ArrayFixedList extends ForwardingList<Object> {
    private final ImmutableList<Object> list;

    public ArrayFixedList(ImmutableList<Object> list) {
        this.list = list;
    }

    @Override
    protected List<Object> delegate() {
        return list;
    }
}

/*
 * Holds a row id together with an i_2 and an h_2 value, all final and set once by the constructor.
 */
package p5;

import i5.h_2;
import i5.i_2;

/**
 * PersistedEvent: an event read back from the store, with its row id and transport context.
 */
public final class PersistedEvent {
    public final long a;
    public final i_2 b;
    public final h_2 c;

    public PersistedEvent(long id, i_2 transportContext, h_2 event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}

/*
 * One abstract scheduling method, plus an adapter that accepts a route.
 */
package n5;

import i5.i_2;

/**
 * Schedules the upload of a transport context's stored events.
 */
public interface WorkScheduler {
    void R(i_2 transportContext, int attempt, boolean force);

    /**
     * Casts the route, so a route of any other type throws ClassCastException.
     */
    default void schedule(transport.Route route, int attempt, boolean force) {
        R((i_2) route, attempt, force);
    }
}

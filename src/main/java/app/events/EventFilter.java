/*
 * Decides whether events are allowed or blocked and resolves requests into state streams.
 */
package app.events;

import app.combined.Event;

import common.Request;

import stream.StateStream;

public interface EventFilter {
    boolean isAllowed(Event event);

    boolean isBlocked(Event event);

    StateStream resolve(Request request);
}

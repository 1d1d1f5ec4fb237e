/*
 * Stand-in for Play Core's install-state listener registry (com.google.android.play:app-update,
 * which no registry here serves): a is its logger, d the listeners. No listener is ever registered, as Play Core has no update for this app.
 */
package h7;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public final PlayCoreLogger a = new PlayCoreLogger();

    public final Set<Object> d = new HashSet<>();
}

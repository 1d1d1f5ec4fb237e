package tasks;

import java.util.concurrent.Future;

/**
 * The future result of a session's operation.
 */
public interface TaskResult extends Future<Object> {
}

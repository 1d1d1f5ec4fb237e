package stream;

import kotlinx.coroutines.flow.Flow;

import status.Status;

/** A flow of the states that a constraint is in. */
public interface StateStream extends Flow<Status> {
}

package ba

import java.util.concurrent.CancellationException

/** Thrown by a collector that needs no more values, to stop the flow; [owner] is that collector. */
class AbortFlowException(owner: Any) : CancellationException("Flow was aborted, no more elements needed")

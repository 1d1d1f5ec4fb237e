package future

import com.google.common.util.concurrent.ListenableFuture

/** A worker's run: its result tells whether the work is to be rescheduled. */
class TaskFuture(@JvmField val result: ListenableFuture<Boolean>)

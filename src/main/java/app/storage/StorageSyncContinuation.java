/*
 * Re-enters receiver.sync after a suspension: the resume value goes into result, label is flagged,
 * and sync runs again with null and this continuation.
 */
package app.storage;

import work.Clock;
import app.base.Outcome;
import app.continuation.BaseContinuation;
import app.intrinsics.CoroutineSingletons;

public final class StorageSyncContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Clock receiver;

    public StorageSyncContinuation(Clock receiver, BaseContinuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        Object objSync = this.receiver.sync(null, this);
        // The suspension marker passes through untouched; any other value is wrapped in an
        // Outcome.
        return objSync == CoroutineSingletons.COROUTINE_SUSPENDED ? objSync : new Outcome(objSync);
    }
}

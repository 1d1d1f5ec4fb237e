/*
 * Re-enters StorageStatSource.stat on receiver after a suspension: the resume value goes into
 * result, label is flagged, and stat runs again with null and this continuation.
 */
package app.storage;

import app.base.Outcome;
import app.combined.StorageStatSource;
import app.continuation.BaseContinuation;
import app.intrinsics.CoroutineSingletons;

public final class StorageStatContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final StorageStatSource receiver;

    public StorageStatContinuation(StorageStatSource receiver, BaseContinuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        Object objStat = this.receiver.stat(null, this);
        // The suspension marker passes through untouched; any other value is wrapped in an
        // Outcome.
        return objStat == CoroutineSingletons.COROUTINE_SUSPENDED ? objStat : new Outcome(objStat);
    }
}

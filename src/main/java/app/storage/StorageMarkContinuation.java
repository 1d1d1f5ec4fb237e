/*
 * Re-enters receiver.mark after a suspension: the resume value goes into result, label is flagged,
 * and mark runs again with null and this continuation.
 */
package app.storage;

import work.Clock;
import app.base.Outcome;
import app.continuation.BaseContinuation;
import app.intrinsics.CoroutineSingletons;

public final class StorageMarkContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Clock receiver;

    public StorageMarkContinuation(Clock receiver, BaseContinuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        Object objMark = this.receiver.mark(null, this);
        // The suspension marker passes through untouched; any other value is wrapped in an
        // Outcome.
        return objMark == CoroutineSingletons.COROUTINE_SUSPENDED ? objMark : new Outcome(objMark);
    }
}

/*
 * Re-enters receiver.y after a suspension: the resume value goes into result, label is flagged,
 * and y runs again with null and this continuation.
 */
package app.storage;

import androidx.fragment.app.f0_2;
import app.base.Outcome;
import app.continuation.BaseContinuation;
import app.intrinsics.CoroutineSingletons;

public final class FragmentSwapContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final f0_2 receiver;

    public FragmentSwapContinuation(f0_2 receiver, BaseContinuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        Object value = this.receiver.y(null, this);
        // The suspension marker passes through untouched; any other value is wrapped in an
        // Outcome.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Outcome(value);
    }
}

/*
 * Adapts Kotlin's SuspendLambda so subclasses override a create that takes the completion first;
 * the final override routes Kotlin's value-first call there.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda, whose subclasses take the completion first in create.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    /**
     * Arity is the lambda's parameter count and is passed to Kotlin unchanged.
     */
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}

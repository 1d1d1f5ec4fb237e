package r4;

import androidx.media3.common.util.ConditionVariable;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands a future's result to a waiting thread: the result goes into b (null on failure) and c is
 * opened.
 */
public final class e_2 implements FutureCallback<Object> {
    public final AtomicReference<Object> b;
    public final ConditionVariable c;

    public e_2(int kind, AtomicReference<Object> result, ConditionVariable condition) {
        this.b = result;
        this.c = condition;
    }

    @Override
    public void onSuccess(Object result) {
        b.set(result);
        c.open();
    }

    @Override
    public void onFailure(Throwable t) {
        c.open();
    }
}

/*
 * Implementers write only b and c; Guava's onSuccess and onFailure pass straight to them, so the
 * object works with Futures.addCallback.
 */
package u7;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A future's callback under the names its callers give it: b on success, c on failure.
 */
public interface SimpleFutureCallback extends FutureCallback<Object> {
    void b(Object result);

    void c(Throwable error);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }

    @Override
    default void onFailure(Throwable error) {
        c(error);
    }
}

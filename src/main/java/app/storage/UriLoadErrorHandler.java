/*
 * Handles an error in a three-argument suspend callback by passing it, with uri, to f0_2.D and
 * throwing the throwable that D returns. handle copies receiver and uri into a fresh handler,
 * stores the incoming Throwable as error, and runs invokeSuspend at once; its first argument is
 * ignored.
 */
package app.storage;

import android.net.Uri;

import androidx.fragment.app.f0_2;

import app.base.Unit;
import app.continuation.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.functions.SuspendErrorHandler;
import app.result.ResultUtils;

public final class UriLoadErrorHandler extends SuspendLambda implements SuspendErrorHandler {
    public Throwable error;
    public final f0_2 receiver;
    public final Uri uri;

    public UriLoadErrorHandler(f0_2 receiver, Uri uri, Continuation continuation) {
        super(3, continuation);
        this.receiver = receiver;
        this.uri = uri;
    }

    @Override
    public final Object handle(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        UriLoadErrorHandler handler = new UriLoadErrorHandler(this.receiver, this.uri, continuation);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultUtils.throwOnFailure(obj);
            throw f0_2.D(this.error, this.uri);
        } catch (Throwable th) {
            // Whatever was thrown, including a checked exception or a failed resume value, leaves
            // through sneakyThrow unchanged, so this method never returns normally.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

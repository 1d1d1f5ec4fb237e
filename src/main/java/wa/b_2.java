package wa;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

/**
 * Static helpers: the support library's view of a WebView boundary object, and finished futures.
 */
public final class b_2 {
    /**
     * The boundary object behind the handler as an object of the interface, or null for none.
     */
    public static Object e(Class<?> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return boundaryInterface.cast(
                Proxy.newProxyInstance(b_2.class.getClassLoader(), new Class<?>[] { boundaryInterface }, handler));
    }

    /**
     * A future already finished with the value.
     */
    public static ListenableFuture<Boolean> q(boolean value) {
        return Futures.immediateFuture(value);
    }

    /**
     * A future of the function's result on the input future's value, run on the executor.
     */
    public static ListenableFuture u(ListenableFuture input, Function function, Executor executor) {
        return Futures.transform(input, function, executor);
    }
}

/*
 * Gathers stateless helpers for a Capacitor plugin bridge, plus an abstract base that subclasses
 * extend with a method name, arguments and a client builder. The companion builds strings and
 * placeholder lists, adapts futures to coroutines and listeners, reads PluginCall options into
 * file locations, copy operations and read ranges, picks EdgeEffect calls by SDK level, and loads
 * a WebView provider handler by reflection. The helpers share no state and need no call order.
 * Only the second buildClient overload holds a default body, and it throws unless a subclass
 * overrides it.
 */
package app.bridge

import android.content.Context
import android.os.Build
import android.os.Looper
import android.webkit.WebView
import android.widget.EdgeEffect
import bindings.DispatchedBinding
import callbacks.CombinedListener
import clientapi.BridgeClient
import clientapi.ConnectionListener
import clientapi.FailureListener
import com.getcapacitor.PluginCall
import concurrency.CallingThreadExecutor
import concurrency.FutureValues
import dispatch.Dispatcher
import edge.EdgeEffectDistanceHelper
import edge.EdgeEffectPullHelper
import errors.UnmatchedTypeException
import executors.PropagatingExecutor
import functions.Transform
import futures.CallbackListener
import futures.InlineExecutor
import futures.ObservableFuture
import futures.SettableResult
import futures.TaskResult
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ResumeListener
import operations.CopyOperation
import operations.ResultConsumer
import reactive.ObservableChain
import reactive.ObservableSource
import reading.ReadRange
import settings.ClientConfig
import sinks.StreamSink
import storage.FileLocation
import storage.StorageRoot
import streams.StreamSource
import text.MessageFormats

public abstract class BridgeUtils {

    public companion object {

        /** Interleaves the characters of [s1] and [s2]; [s1] must be as long as [s2] or one longer. */
        @JvmStatic
        public fun interleave(s1: String, s2: String): String {
            // Example: s1 = "ace", s2 = "bd" gives "abcde", while s1 = "ab", s2 = "abc" fails here
            // because s2 is longer.
            require(s1.length - s2.length in 0..1) { "Invalid input received" }
            val result = StringBuilder(s1.length + s2.length)
            for (i in s1.indices) {
                result.append(s1[i])
                // When s1 is one character longer, the last pass has no partner in s2, so only
                // s1's final character is appended.
                if (s2.length > i) {
                    result.append(s2[i])
                }
            }
            return result.toString()
        }

        /**
         * Appends size question marks separated by commas: size 3 gives "?,?,?", while size 0 or a
         * negative size appends nothing.
         */
        @JvmStatic
        public fun appendPlaceholders(size: Int, builder: StringBuilder) {
            var i = 0
            while (i < size) {
                builder.append("?")
                if (i < size - 1) {
                    builder.append(",")
                }
                i++
            }
        }

        /**
         * Returns at once if the future has already finished, and otherwise suspends until a
         * listener resumes the coroutine.
         */
        @JvmStatic
        public suspend fun <T> ObservableFuture<T>.awaitFuture(): T {
            try {
                if (isDone) {
                    return FutureValues.getCompleted(this)
                }
            } catch (e: ExecutionException) {
                // Rethrows the underlying failure rather than the ExecutionException wrapper, so
                // callers see the same exception whether or not they suspended.
                throw e.cause!!
            }
            return suspendCancellableCoroutine { cont ->
                addListener(ResumeListener(this, cont, 1), CallingThreadExecutor.INSTANCE)
                // Cancelling the coroutine cancels the future with mayInterruptIfRunning set to
                // false, so a running task is not interrupted.
                cont.invokeOnCancellation { cancel(false) }
            }
        }

        /**
         * Returns null when no handler is given; otherwise the proxy implements only cls and is
         * defined in BridgeUtils' class loader.
         */
        @JvmStatic
        public fun <T : Any> create(cls: Class<T>, handler: InvocationHandler?): T? {
            if (handler != null) {
                val instance = Proxy.newProxyInstance(
                    BridgeUtils::class.java.classLoader, arrayOf<Class<*>>(cls), handler
                )
                return cls.cast(instance)
            }
            return null
        }

        /**
         * Registers a CallbackListener that holds this future and the transform, then returns that
         * listener to the caller.
         */
        @JvmStatic
        public fun ObservableFuture<*>.addListenerOn(
            listener: Transform,
            executor: Executor,
        ): CallbackListener {
            val future = CallbackListener()
            future.inputFuture = this
            future.function = listener
            addListener(
                future,
                if (executor !== InlineExecutor.INSTANCE) PropagatingExecutor(executor, future, 1) else executor,
            )
            return future
        }

        @JvmStatic
        public fun Any?.wrapNullable(): TaskResult {
            return when (this) {
                // Every null maps to the single shared NULL_VALUE instead of a new TaskResult.
                null -> TaskResult.NULL_VALUE
                else -> TaskResult(this)
            }
        }

        @JvmStatic
        public fun RuntimeException.failedResult(): SettableResult {
            val result = SettableResult()
            result.setFailure(this)
            return result
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        public fun <V> Future<V>.getUninterruptibly(): V {
            // Precondition: the future must already be done, so get() returns without blocking; if
            // it is not, an IllegalStateException is thrown.
            check(isDone) { MessageFormats.formatLenient("Future was expected to be done: %s", this) }
            var interrupted = false
            try {
                while (true) {
                    try {
                        return get()
                    } catch (e: InterruptedException) {
                        // An interrupt is recorded and get() is retried instead of giving up, and
                        // the thread's interrupt flag is restored in the finally block.
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun PluginCall.parseFileLocation(): FileLocation? {
            // A missing "path" yields null; a missing "directory" is still handed to
            // StorageRoot.fromValue as null.
            val path = getString("path", null) ?: return null
            val directory = StorageRoot.fromValue(getString("directory", null))

            return FileLocation(directory, path)
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun PluginCall.parseRecursiveLocation(): ResultConsumer? {
            val location = parseFileLocation() ?: return null
            // "recursive" defaults to false when absent.
            val recursive = getBoolean("recursive", null) ?: false

            return ResultConsumer(location, recursive)
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun PluginCall.parseFileCopy(): CopyOperation? {
            // Both "from" and "to" are required; if either is missing the result is null.
            val fromPath = getString("from", null) ?: return null
            val fromDirectory = StorageRoot.fromValue(getString("directory", null))
            val toPath = getString("to", null) ?: return null
            // If "toDirectory" is absent, the copy target uses the same directory as the source.
            val toDirectory = getString("toDirectory", null)?.let { StorageRoot.fromValue(it) } ?: fromDirectory

            return CopyOperation(
                FileLocation(fromDirectory, fromPath),
                FileLocation(toDirectory, toPath),
            )
        }

        @JvmStatic
        public fun PluginCall.parseRange(): ReadRange {
            // Bad values fall back to defaults: offset -5 becomes 0, and length 0 or a negative
            // length becomes Int.MAX_VALUE, meaning read to the end.
            val offset = getInt("offset", null)?.takeIf { it >= 0 } ?: 0
            val length = getInt("length", null)?.takeIf { it > 0 } ?: Int.MAX_VALUE

            return ReadRange(offset, length)
        }

        @JvmStatic
        public fun EdgeEffect.onEdgePull(deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectDistanceHelper.onPullDistance(this, deltaDistance, displacement)
            } else {
                EdgeEffectPullHelper.onPull(this, deltaDistance, displacement)
                // Before Android S the pull helper gives no consumed amount, so the whole delta is
                // reported as consumed.
                deltaDistance
            }
        }

        /**
         * Returns 0 before Android S, where no stretch distance can be queried.
         */
        @JvmStatic
        public fun getEdgeDistance(effect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectDistanceHelper.getDistance(effect)
            } else 0f
        }

        @JvmStatic
        public fun StreamSource?.wrapWithDispatcher(sink: StreamSink, dispatcher: Dispatcher): DispatchedBinding {
            // Only the receiver's null check matters here: a null receiver throws
            // UnmatchedTypeException, and any non-null source yields a binding of sink and
            // dispatcher.
            return when (this) {
                is StreamSource -> DispatchedBinding(sink, dispatcher, 0)
                else -> throw UnmatchedTypeException()
            }
        }

        @JvmStatic
        public fun ObservableSource.newScopedDispatcher(dispatcher: Dispatcher): ObservableChain {
            return ObservableChain(this, dispatcher)
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        public fun loadProviderFactoryHandler(): InvocationHandler {
            // From Android P the platform exposes the WebView class loader directly; older
            // versions reach it through the factory object returned by the private static
            // getFactory method.
            val classLoader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.getWebViewClassLoader()
            } else {
                val factory = try {
                    val method = WebView::class.java.getDeclaredMethod("getFactory")
                    method.isAccessible = true
                    method.invoke(null)
                } catch (e: ReflectiveOperationException) {
                    // Reflection failures while getting the factory are rethrown unchecked,
                    // wrapped in RuntimeException.
                    throw RuntimeException(e)
                }
                factory!!.javaClass.classLoader
            }
            // The class is loaded without being initialized, and its static
            // createWebViewProviderFactory result is cast to InvocationHandler.
            val clazz = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                classLoader,
            )
            return clazz.getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }
    }

    public abstract val methodName: String

    public abstract val arguments: Map<*, *>

    /**
     * Both listeners must also implement CombinedListener; otherwise the casts throw
     * ClassCastException before the other overload runs.
     */
    public open fun buildClient(
        context: Context,
        looper: Looper,
        options: ClientConfig,
        defaultValue: Any?,
        onConnectionSuccessListener: ConnectionListener,
        onConnectionFailedListener: FailureListener,
    ): BridgeClient = buildClient(
        context, looper, options, defaultValue,
        onConnectionSuccessListener as CombinedListener,
        onConnectionFailedListener as CombinedListener,
    )

    public open fun buildClient(
        context: Context,
        looper: Looper,
        options: ClientConfig,
        defaultValue: Any?,
        onConnectionSuccessListener: CombinedListener,
        onConnectionFailedListener: CombinedListener,
    ): BridgeClient {
        // Subclasses must override this overload, because the default body, which the other
        // overload also reaches, always throws.
        throw UnsupportedOperationException("buildClient must be implemented")
    }
}

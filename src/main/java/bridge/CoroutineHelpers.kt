/*
 * Collects shared helpers in the companion of an abstract class whose instance members are
 * overridable hooks with do-nothing, pass-through, false or throwing defaults. The helpers cover
 * waiting for a producer channel to close, building a ViewModel by reflection, wrapping work as a
 * ResultConsumer future, adding and removing coroutine context elements, boxing primitive classes,
 * feeding map entries to a callback in batches, merging Selection values and turning filesystem
 * exceptions into FileError results. executeAsFuture and launchFuture both wrap their arguments in
 * a TaggedCallback and hand it to resolveFuture, which builds and wires the Completer and future.
 */
package bridge

import android.text.InputFilter
import android.view.View
import android.view.Window
import androidx.credentials.playservices.controllers.GetRestoreCredential.TaggedCallback
import androidx.lifecycle.ViewModel
import channels.ContinuationCallback
import kotlinx.coroutines.channels.SendChannel as Sink
import kotlinx.coroutines.channels.ProducerScope as SinkFactory
import fileresults.FileError
import fileresults.FileErrors
import filesystem.ContentUriException
import filesystem.CopyException
import filesystem.DirectoryException
import filesystem.FileOnlyException
import filesystem.InvalidPathException
import filesystem.LockedException
import filesystem.MissingFileException
import filesystem.MoveException
import filesystem.NoAccessException
import filesystem.NotFileException
import filesystem.ReadOnlyException
import filesystem.SourceDestException
import filesystem.UnknownPathException
import functions.CoroutineContextHolder
import futures.Completer
import futures.FutureState
import futures.ResultConsumer
import futures.Task
import handlers.ObserverDefaults
import java.lang.reflect.Modifier
import java.util.HashMap
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import selection.Selection
import streams.Publisher
import subscribers.ObserverAdapter
import transitions.Node
import transitions.Row
import transitions.Transition
import d.SystemBarStyle as WindowStyle

// Base class with common coroutine and function helpers
abstract class CoroutineHelpers {
    open fun onWindow(window: Window) {}
    // Abstract hooks
    abstract fun applyWindowConfig(
        type: WindowStyle, animation: WindowStyle,
        window: Window, container: View,
        animate: Boolean, overlay: Boolean,
    )

    /**
     * These hooks do nothing by default, so a subclass overrides only the ones it needs.
     */
    open fun assignThread(node: Node, thread: Thread) {}
    open fun setOverlayEnabled(enabled: Boolean) {}
    open fun setDimming(dim: Boolean) {}
    /**
     * Returns the given array unchanged, null included.
     */
    open fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>? = filters

    /**
     * getSource and getTarget throw UnsupportedOperationException unless overridden, so any caller
     * of them needs a subclass that supplies them.
     */
    open fun getSource(scene: Transition): Row = throw UnsupportedOperationException()
    open fun getTarget(scene: Transition): Node = throw UnsupportedOperationException()

    /**
     * All three comparisons answer false by default, so without an override no two rows, nodes or
     * values count as the same.
     */
    open fun areRowsTheSame(scene: Transition, oldRow: Row, newRow: Row): Boolean = false
    open fun areNodesTheSame(scene: Transition, oldNode: Node, newNode: Node): Boolean = false
    open fun areValuesTheSame(scene: Transition, oldValue: Any?, newValue: Any?): Boolean = false
    open fun swapState(view: Node, other: Node) {}

    // Static Helpers
    companion object {
        /**
         * Suspends until the producer's channel closes, then runs onClosed; because onClosed sits
         * in finally, it also runs when the wait is cancelled or fails.
         */
        suspend fun awaitClose(
            block: SinkFactory<*>,
            onClosed: () -> Unit
        ) {
            // Passes only when called inside the producer coroutine itself, since the scope is
            // compared by identity with the current Job.
            if (coroutineContext[Job] !== block) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The wait ends when the close handler built from cont resumes it, or when the
                // caller is cancelled.
                suspendCancellableCoroutine<Unit> { cont ->
                    (block as Sink<*>).invokeOnClose(ContinuationCallback(cont))
                }
            } finally {
                onClosed()
            }
        }

        /**
         * Creates a ViewModel through the class's no-argument constructor; a missing, non-public
         * or unusable constructor becomes a RuntimeException naming the class, with the cause
         * attached where there is one.
         */
        fun createInstance(c: Class<*>): ViewModel {
            val ctor = try {
                c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw java.lang.RuntimeException("Cannot create an instance of $c", e)
            }
            // getDeclaredConstructor also returns private constructors, so visibility is checked
            // before calling newInstance.
            if (!Modifier.isPublic(ctor.modifiers)) {
                throw java.lang.RuntimeException("Cannot create an instance of $c")
            }
            return try {
                // A class that is not a ViewModel fails this cast with a ClassCastException, and
                // exceptions thrown by the constructor body are not caught here.
                ctor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw java.lang.RuntimeException("Cannot create an instance of $c", e)
            } catch (e: IllegalAccessException) {
                throw java.lang.RuntimeException("Cannot create an instance of $c", e)
            }
        }

        /**
         * Returns the future at once; the block runs later, as scheduled by TaggedCallback on the
         * given executor.
         */
        fun executeAsFuture(
            executor: Executor,
            name: String,
            block: () -> Unit
        ): ResultConsumer<*> = resolveFuture(TaggedCallback(executor, name, block))

        /**
         * Lookup for a context holding a single element: it returns itself only when the keys
         * match.
         */
        fun getElement(e: Element, key: Key<*>): Element? =
            if (e.key == key) e else null

        /**
         * Links a new Completer and ResultConsumer to each other and lets the task attach to the
         * completer; an exception while attaching fails the future instead of propagating to the
         * caller.
         */
        fun resolveFuture(task: Task): ResultConsumer<*> {
            val completer = Completer<Any?>()
            completer.state = FutureState()
            val future = ResultConsumer<Any?>(completer)
            completer.future = future
            // Default tag, replaced below only if attachCompleter returns a non-null tag.
            completer.tag = task.javaClass

            try {
                val tag = task.attachCompleter(completer)
                if (tag != null) completer.tag = tag
            } catch (e: Exception) {
                future.delegate.setException(e)
            }

            return future
        }

        fun getJavaClass(d: ClassReference): Class<*> = d.jClass

        /**
         * Maps a primitive KClass to its boxed Java class, e.g. Int::class, whose Java class is
         * int, gives java.lang.Integer; non-primitive classes come back unchanged.
         */
        fun getBoxedClass(c: KClass<*>): Class<*> {
            // A KClass that is not backed by a Java class makes this cast throw
            // ClassCastException.
            val jClass = (c as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return jClass
        }

        /**
         * Same path as executeAsFuture, but the callback carries a coroutine context, default
         * start and the task.
         */
        fun launchFuture(
            context: CoroutineContext,
            task: CoroutineContextHolder,
        ) = resolveFuture(TaggedCallback(context, CoroutineStart.DEFAULT, task))

        /**
         * Removing its own key leaves the empty context; any other key leaves the element
         * unchanged.
         */
        fun minusElement(e: Element, key: Key<*>): CoroutineContext {
            return if (e.key == key) EmptyCoroutineContext else e
        }

        /**
         * Folds each element of context onto e, dropping any earlier element with the same key
         * first, so context wins on clashes; e.g. e with key A plus context holding B gives e + B,
         * while context holding another A gives only that A.
         */
        fun plusContext(e: Element, context: CoroutineContext): CoroutineContext {
            // Adding an empty context leaves e as it is.
            if (context === EmptyCoroutineContext)
                return e
            return context.fold<CoroutineContext>(e) { acc, element ->
                val removed = acc.minusKey(element.key)
                // When dropping the key empties the accumulator, the element alone is the result.
                if (removed === EmptyCoroutineContext)
                    element
                else
                    removed + element
            }
        }


        /**
         * Largest number of entries forEachChunk passes to action in one call.
         */
        const val SQL_CHUNK_SIZE = 999

        // Hands the entries to action in batches; the same map is cleared and reused between batches.
        fun forEachChunk(
            map: HashMap<Any, Any?>,
            action: (HashMap<Any, Any?>) -> Unit
        ) {
            // Example: 2000 entries give calls with 999, 999 and 2 entries.
            val chunk = HashMap<Any, Any?>(SQL_CHUNK_SIZE)
            map.keys.forEachIndexed { index: Int, key: Any ->
                chunk[key] = map[key]

                // index + 1 is the number of entries copied so far, so a batch is flushed after
                // every 999th entry.
                if ((index + 1) % SQL_CHUNK_SIZE == 0) {
                    action(chunk)
                    chunk.clear()
                }
            }

            // Flushes the remainder; an empty map never calls action, and an exact multiple of 999
            // adds no extra call since the chunk was just cleared.
            if (chunk.size > 0) {
                action(chunk)
            }
        }

        /**
         * With a null receiver: null paths give null, one path gives the value stored in resultMap
         * itself (possibly null), and several give a new Selection holding each value; an empty
         * array gives null. A non-null receiver gets each looked-up value added and is returned.
         * Missing keys pass null to add.
         */
        fun Selection?.mergeSelection(otherPaths: Array<String>?, resultMap: Map<String, Selection?>): Selection? {
            if(this == null) {
                if(otherPaths == null) {
                    return null
                } else if(otherPaths.size == 1) {
                    return resultMap[otherPaths[0]]
                } else if(otherPaths.size > 1) {
                    val merged = Selection()
                    otherPaths.forEach {
                        merged.add(resultMap[it])
                    }
                    return merged
                }
            } else if(otherPaths != null && otherPaths.size == 1) {
                add(resultMap[otherPaths[0]])
            } else if(otherPaths != null && otherPaths.size > 1) {
                otherPaths.forEach {
                    add(resultMap[it])
                }
            }
            return this
        }

        /**
         * Only the consumer comes from the caller; ObserverDefaults.DEFAULT supplies the rest of
         * the ObserverAdapter.
         */
        fun <T> Publisher<out T>.subscribeConsumer(
            consumer: (T) -> Unit
        ): Unit = subscribe(ObserverAdapter(ObserverDefaults.DEFAULT, consumer))

        /**
         * The first matching type wins, so order matters. Locked and unknown paths both map
         * through forPath, and read-only and not-a-file both give READ_ONLY. An
         * IllegalArgumentException not caught earlier becomes invalidArgument. Anything else
         * becomes a generic failure carrying the localized message, or an empty string.
         */
        fun toFailure(
            methodName: String, // The local name of the method invoked to produce this error or warning.
            e: Throwable,       // The exception that was thrown when invoking the method.
        ) = when (e) {
            is InvalidPathException -> {
                // A blank path drops the quoted part: "a/b" gives "Invalid 'a/b' path.", while ""
                // gives "Invalid path.".
                val formattedPath = if (e.path.isBlank()) "" else "'${e.path}' "
                FileError(
                    FileErrors.code(6),
                    "Invalid ${formattedPath}path."
                )
            }

            is MissingFileException -> {
                // Example: method "read" and path "x" give "'read' failed because file at 'x' does
                // not exist.".
                val formattedPath = if (e.path.isBlank()) "" else "at '${e.path}' "
                FileError(
                    FileErrors.code(8),
                    "'$methodName' failed because file ${formattedPath}does not exist."
                )
            }

            // Descriptive errors in method invocation
            is ContentUriException -> FileErrors.notSupported(methodName, "content:// URIs")
            is DirectoryException -> FileErrors.notSupported(methodName, "directories")
            is FileOnlyException ->
                FileErrors.notSupported(methodName, "files, only directories are supported")

            is LockedException -> FileErrors.forPath(e.path)
            is ReadOnlyException -> FileErrors.READ_ONLY
            is NoAccessException -> FileErrors.NO_ACCESS
            is SourceDestException, is CopyException,
            is MoveException -> FileErrors.notSupported(methodName, "the provided source and destinations")

            is UnknownPathException -> FileErrors.forPath(e.path)
            is NotFileException -> FileErrors.READ_ONLY

            is IllegalArgumentException -> FileErrors.invalidArgument(methodName)
            else -> FileErrors.failed(methodName, e.localizedMessage ?: "")
        }
    }
}

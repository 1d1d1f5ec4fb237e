/*
 * Turns one of four executors held by a component container into a coroutine dispatcher. create
 * looks up the Dependency for the executor kind that type selects and wraps the result with
 * asCoroutineDispatcher, so each call builds a new dispatcher object. The companion offers one
 * ready-made registrar per kind.
 */
package bridge

import com.getcapacitor.MultiRoleHolder
import components.ComponentRegistrar
import components.Dependency
import executors.BackgroundExecutor
import executors.BlockingExecutor
import executors.LightweightExecutor
import executors.UiExecutor
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * type 0 selects blocking, 1 lightweight, 2 background, and any other value the UI executor.
 */
class ExecutorRegistrar(@JvmField val type: Int) : ComponentRegistrar {

    override fun create(container: MultiRoleHolder): Any? {
        return when(type) {
            0 -> (container.getComponent(
                Dependency(BlockingExecutor::class.java, Executor::class.java)
            ) as Executor).asCoroutineDispatcher()
            1 -> (container.getComponent(
                Dependency(LightweightExecutor::class.java, Executor::class.java)
            ) as Executor).asCoroutineDispatcher()
            2 -> (container.getComponent(
                Dependency(BackgroundExecutor::class.java, Executor::class.java)
            ) as Executor).asCoroutineDispatcher()
            else -> (container.getComponent(
                Dependency(UiExecutor::class.java, Executor::class.java)
            ) as Executor).asCoroutineDispatcher()
        }
    }

    /**
     * These instances hold the only type values that select a specific executor kind.
     */
    companion object {
        @JvmField
        val BLOCKING = ExecutorRegistrar(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorRegistrar(1)

        @JvmField
        val BACKGROUND = ExecutorRegistrar(2)

        @JvmField
        val UI = ExecutorRegistrar(3)
    }

}

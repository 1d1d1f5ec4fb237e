/*
 * Enum singleton; tasks run synchronously, so exceptions propagate to the execute caller.
 */
package futures

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread. */
enum class ImmediateExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }
}

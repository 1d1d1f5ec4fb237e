/*
 * run lets o settle the future and then clears o, so a later run does nothing until o is set
 * again. The two overrides only widen Guava's protected setFuture and setException to public, so
 * that o can call them.
 */
package u7

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

/**
 * A future that is also the task computing it: running it runs [o], which settles it.
 */
class TrustedListenableFutureTask : AbstractFuture<Any?>(), Runnable {
    @JvmField
    var o: TrustedFutureInterruptibleAsyncTask? = null

    override fun run() {
        val task = o
        if (task != null) {
            task.run()
        }
        o = null
    }

    public override fun setFuture(future: ListenableFuture<out Any?>): Boolean = super.setFuture(future)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}

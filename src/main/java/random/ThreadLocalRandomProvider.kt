/*
 * Supplies a Random per thread by casting whatever the InitialValueThreadLocal holder returns for
 * the calling thread.
 */
package random

import threads.InitialValueThreadLocal
import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {
    @JvmField
    val random = InitialValueThreadLocal(3)
    override fun getRandom(): Random = random.get() as Random
}

/*
 * Subclasses decide which Random instance getRandom returns, shared or new.
 */
package random

import java.util.Random

/** A random source that hands each call on to the java.util.Random that getRandom gives. */
abstract class RandomProvider {
    abstract fun getRandom(): Random
}

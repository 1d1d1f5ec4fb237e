/*
 * A single factory method; its result is untyped and nullable, so callers cast it.
 */
package components

import com.getcapacitor.MultiRoleHolder

/** Creates a component from the dependencies that the container resolves. */
interface ComponentRegistrar {
    fun create(container: MultiRoleHolder): Any?
}

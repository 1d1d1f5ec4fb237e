package components

import com.getcapacitor.e_2

/** Creates a component from the dependencies that the container resolves. */
interface ComponentRegistrar {
    fun create(container: e_2): Any?
}

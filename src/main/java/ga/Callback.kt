/*
 * Implementations handle both outcomes; j receives only IOException failures.
 */
package ga

import java.io.IOException

/**
 * The answer to an HTTP call: [h] with the response, or [j] when the call failed before one came.
 */
interface Callback {
    fun h(response: Response)

    fun j(error: IOException)
}

/*
 * Receives either a result value or the exception that stopped one.
 */
package callbacks

/** Takes a result or its failure. */
interface ResultSink {
    fun succeed(result: Any?)

    fun fail(error: Exception)
}

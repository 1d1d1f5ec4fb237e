/*
 * An unchecked exception, built either from a cause alone or from a message with an optional
 * cause.
 */
package metrics

/** A failure of the metrics client, such as an event that could not be saved. */
class MetricsException : RuntimeException {
    constructor(cause: Throwable) : super(cause)

    constructor(message: String, cause: Throwable?) : super(message, cause)
}

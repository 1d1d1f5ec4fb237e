package streams

/** A source of a stream of values. */
interface StreamSource

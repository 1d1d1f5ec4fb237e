package errors

/**
 * A state that its owner does not expect.
 */
class UnexpectedStateException : IllegalStateException()

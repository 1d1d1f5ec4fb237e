/*
 * Unchecked exception whose message is given directly or built from an integer code.
 */
package fb

/**
 * An error of the RuStore SDK, with its message or its error code.
 */
class a_2 : RuntimeException {
    constructor(code: Int) : super("RuStore error $code")

    constructor(message: String) : super(message)
}

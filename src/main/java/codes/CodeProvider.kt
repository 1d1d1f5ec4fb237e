/*
 * A lookup contract, so callers must check for -1 before using the code.
 */
package codes

/** Gives the code for an input, or -1 for none. */
interface CodeProvider {
    fun getCode(input: CodeInput): Int
}

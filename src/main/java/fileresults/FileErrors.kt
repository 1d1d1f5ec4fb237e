/*
 * Builds FileError values with numbered codes, folding method names, paths or cause text into the
 * messages.
 */
package fileresults

/** The file operations' errors, each with its numbered code. */
object FileErrors {
    /**
     * Zero-pads to four digits, so 5 gives OS-PLUG-FILE-0005, while 12345 keeps all five digits.
     */
    fun code(number: Int): String = "OS-PLUG-FILE-" + number.toString().padStart(4, '0')

    fun invalidArgument(methodName: String) =
        FileError(code(5), "The '$methodName' input parameters aren't valid.")

    fun notSupported(methodName: String, what: String) = FileError(code(9), "'$methodName' not supported for $what.")

    /**
     * A blank path drops the quoted part, leaving "The path cannot be used."
     */
    fun forPath(path: String) = FileError(code(10), "The path ${if (path.isBlank()) "" else "'$path' "}cannot be used.")

    val READ_ONLY = FileError(code(11), "The location is read-only.")

    val NO_ACCESS = FileError(code(12), "The location cannot be accessed.")

    fun failed(methodName: String, message: String) =
        FileError(code(13), "'$methodName' failed${if (message.isBlank()) "." else " with: $message"}")
}

package fileresults

/** The file operations' errors, each with its numbered code. */
object FileErrors {
    fun code(number: Int): String = "OS-PLUG-FILE-" + number.toString().padStart(4, '0')

    fun invalidArgument(methodName: String) =
        FileError(code(5), "The '$methodName' input parameters aren't valid.")

    // A path that is already taken.
    fun forPath(path: String) =
        FileError(code(10), "Directory ${if (path.isBlank()) "" else "'$path' "}already exists, cannot be overwritten.")

    // The parent directory is missing, so nothing can be written there.
    val READ_ONLY = FileError(code(11), "Missing parent directory.")

    // A directory with children that may not be removed.
    val NO_ACCESS = FileError(code(12), "Cannot delete directory with children.")

    fun notSupported(methodName: String, what: String) = FileError(code(9), "'$methodName' not supported for $what.")

    fun failed(methodName: String, message: String) =
        FileError(code(13), "'$methodName' failed${if (message.isBlank()) "." else " with: $message"}")
}

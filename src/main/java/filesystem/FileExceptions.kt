package filesystem

// The failures of the file operations, which toFailure turns into the web layer's errors.
class InvalidPathException(val path: String) : Exception()
class MissingFileException(val path: String) : Exception()
class LockedException(val path: String) : Exception()
class UnknownPathException(val path: String) : Exception()
class ContentUriException : Exception()
class DirectoryException : Exception()
class FileOnlyException : Exception()
class ReadOnlyException : Exception()
class NoAccessException : Exception()
class SourceDestException : Exception()
class CopyException : Exception()
class MoveException : Exception()
class NotFileException : Exception()

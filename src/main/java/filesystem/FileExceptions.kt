/*
 * Message-less exception types for file operations: the first four keep the path they concern, the
 * rest carry nothing, and MissingFileException, DirectoryException, SourceDestException and
 * CopyException stay open for subclassing.
 */
package filesystem

// The failures of the file operations, which toFailure turns into the web layer's errors.
class InvalidPathException(val path: String) : Exception()
open class MissingFileException(val path: String) : Exception()
class LockedException(val path: String) : Exception()
class UnknownPathException(val path: String) : Exception()
class ContentUriException : Exception()
open class DirectoryException : Exception()
class FileOnlyException : Exception()
class ReadOnlyException : Exception()
class NoAccessException : Exception()
open class SourceDestException : Exception()
open class CopyException : Exception()
class MoveException : Exception()
class NotFileException : Exception()

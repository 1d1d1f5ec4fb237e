package errors

/** A component asked for a dependency that it did not declare. */
class UndeclaredDependencyException(message: String) : RuntimeException(message)

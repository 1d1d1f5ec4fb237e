package provision

/** Provides a dependency when it is asked for. */
interface DependencyProvider

package app.combined

/**
 * The datatransport runtime's creation-context factory, which a backend registry is built with.
 */
class CreationContextFactory

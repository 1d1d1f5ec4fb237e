package flows

/** A value that its collectors follow. */
interface ValueFlow

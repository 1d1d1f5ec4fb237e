package h7

/**
 * The value that a kind-8 provider of TaggedDelegate gives.
 */
interface ProvidedValue

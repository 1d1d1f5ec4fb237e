/*
 * Declares the timestamp search over a peekable input, and the notice that the search has ended.
 */
package h2

/**
 * Searches a window of the input for the position of a target timestamp ([d]), and is told when
 * the seek has finished ([e]).
 */
interface TimestampSeeker {
    fun d(input: PeekingExtractorInput, targetTimestamp: Long): h_2

    fun e()
}

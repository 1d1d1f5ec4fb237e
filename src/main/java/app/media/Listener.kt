/*
 * Callback contract: run takes a processor, token and sequence number, returning any value.
 */
package app.media

import work.Processor
import work.Token

/** A controller's request to the session, run with its sequence number. */
interface Listener {
    fun run(processor: Processor, token: Token, sequence: Int): Any?
}

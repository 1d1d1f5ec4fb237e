/*
 * Maps a type number to its name: 1 gives "KOTLIN", and anything else gives "UNKNOWN".
 */
package app.sdk

/** The names of the RuStore SDK types, by number. */
object SdkTypes {
    @JvmStatic
    fun nameOf(type: Int): String = when (type) {
        1 -> "KOTLIN"
        else -> "UNKNOWN"
    }
}

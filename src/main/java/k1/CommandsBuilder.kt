/*
 * Commands are added through the inner object a into one builder, and c builds Commands from
 * everything added so far.
 */
package k1

import androidx.media3.common.Player

/**
 * media3's Player.Commands.Builder: [a] takes the commands one by one, [c] builds them.
 */
class CommandsBuilder {
    private val builder = Player.Commands.Builder()

    @JvmField
    val a = Flags()

    inner class Flags {
        fun a(command: Int) {
            builder.add(command)
        }
    }

    fun c(): Player.Commands = builder.build()
}

package n4

object i_2 {
    /** Names a constraint controller by its class. */
    @JvmField
    val h: (Any?) -> CharSequence = { it!!.javaClass.simpleName }
}

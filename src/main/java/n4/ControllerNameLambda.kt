package n4

object ControllerNameLambda {
    /** Names a constraint controller by its class. */
    @JvmField
    val h: (Any?) -> CharSequence = { it!!.javaClass.simpleName }
}

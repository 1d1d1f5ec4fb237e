package a9

/** Kotlin's Unit under the name that its callers give it: [a] is the instance. */
object i_2 {
    @JvmField
    val a: Unit = Unit
}

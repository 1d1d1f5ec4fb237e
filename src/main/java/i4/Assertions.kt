package i4

object Assertions {
    @JvmStatic
    fun d(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }
}

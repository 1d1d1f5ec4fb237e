package i4

object d0_2 {
    @JvmStatic
    fun d(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }
}

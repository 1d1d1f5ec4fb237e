package v9

object e_2 {
    @JvmStatic
    fun Y(text: CharSequence): CharSequence = text.trim()
}

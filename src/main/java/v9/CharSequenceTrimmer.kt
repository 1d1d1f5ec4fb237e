package v9

object CharSequenceTrimmer {
    @JvmStatic
    fun Y(text: CharSequence): CharSequence = text.trim()
}

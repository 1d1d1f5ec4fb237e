package h

/**
 * appcompat's styleable attribute arrays, under the names that their callers give them: [f] is
 * AppCompatImageView's (src, srcCompat, tint, tintMode).
 */
object a_2 {
    @JvmField
    val f: IntArray = androidx.appcompat.R.styleable.AppCompatImageView
}

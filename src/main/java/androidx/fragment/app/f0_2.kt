package androidx.fragment.app

/**
 * A holder of one value [i]; kind 6 holds a WebView message port.
 */
class f0_2(@JvmField val kind: Int) {
    @JvmField
    var i: Any? = null
}

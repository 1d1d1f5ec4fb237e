package androidx.fragment.app

/**
 * A holder of one value [i]; kind 6 holds a WebView message port, kind 7 the context holder of a
 * component graph.
 */
class f0_2(@JvmField val kind: Int) {
    @JvmField
    var i: Any? = null

    constructor(kind: Int, i: Any?) : this(kind) {
        this.i = i
    }
}

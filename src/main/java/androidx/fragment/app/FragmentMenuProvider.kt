/*
 * Wraps a Host whose single method t() callers invoke; being a fun interface, a lambda can serve
 * as host.
 */
package androidx.fragment.app

/**
 * A menu provider: [a] is the host whose options menu it prepares again.
 */
class FragmentMenuProvider(@JvmField val a: Host) {
    fun interface Host {
        fun t()
    }
}

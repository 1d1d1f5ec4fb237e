package androidx.fragment.app

/**
 * A fragment that started an IntentSender: its [h] (who) and the request code [i].
 */
class LaunchedFragmentRecord(@JvmField val h: String, @JvmField val i: Int)

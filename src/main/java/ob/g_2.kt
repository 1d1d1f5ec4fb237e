package ob

/**
 * A RuStore subscription.
 */
typealias g_2 = rx.Disposable

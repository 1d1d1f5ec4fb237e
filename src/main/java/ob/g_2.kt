package ob

/**
 * A RuStore subscription.
 */
interface g_2

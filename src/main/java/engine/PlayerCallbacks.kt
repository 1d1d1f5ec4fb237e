package engine

/** The engine's listener of its renderers and components. */
class PlayerCallbacks(@JvmField val core: PlayerCore)

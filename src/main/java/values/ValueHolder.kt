package values

/** Holds the current value that its listeners get. */
class ValueHolder(@JvmField var current: Any?)

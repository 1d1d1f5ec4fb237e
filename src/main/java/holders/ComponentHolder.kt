package holders

/** Holds a component. */
class ComponentHolder(@JvmField val component: Any?)

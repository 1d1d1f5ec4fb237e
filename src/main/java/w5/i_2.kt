package w5

/**
 * The item-click listener of a Toolbar's menu view: [i] is the Toolbar.
 */
class i_2(@JvmField val i: Any?)

package app.events

/** A listener of a constraint tracker's state. */
typealias a_2 = androidx.work.impl.constraints.ConstraintListener<Any?>

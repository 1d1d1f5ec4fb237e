package p4

typealias e_2 = androidx.work.impl.constraints.trackers.ConstraintTracker<Any?>

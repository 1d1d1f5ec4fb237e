package transitions

/** A future whose state, waiters and listeners change by compare-and-set. */
class Transition

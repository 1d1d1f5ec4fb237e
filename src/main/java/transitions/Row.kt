package transitions

/** A listener's row in a future's list of listeners. */
class Row

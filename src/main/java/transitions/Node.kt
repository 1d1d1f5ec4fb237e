package transitions

/** A waiting thread's node in a future's list of waiters. */
class Node

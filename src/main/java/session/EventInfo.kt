package session

/** What an event tells beside its window and period. */
class EventInfo

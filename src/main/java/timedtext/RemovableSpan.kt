package timedtext

/** Marks text that is taken out when the cue is laid out. */
class RemovableSpan

package futures

/** The completer's cancellation state. */
class FutureState

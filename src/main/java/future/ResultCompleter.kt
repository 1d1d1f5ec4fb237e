package future

/** The completer of a future that a block's value sets. */
typealias ResultCompleter = futures.Completer<Any?>

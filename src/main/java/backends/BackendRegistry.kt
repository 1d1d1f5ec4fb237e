package backends

/** The transport backends that a scheduler hands events to, by backend name. */
typealias BackendRegistry = Map<String, DefaultBackend>

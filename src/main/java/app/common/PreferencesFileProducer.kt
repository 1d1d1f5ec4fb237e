package app.common

/** Gives the file of a Preferences DataStore. */
typealias PreferencesFileProducer = () -> Any?

package app.stats

/** The app's version, as the RuStore stats report it. */
class AppVersion(name: String)

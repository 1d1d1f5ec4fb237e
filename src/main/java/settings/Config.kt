package settings

/** The configuration that a request was made with. */
interface Config

package media

/** The callback of a scheduled transport event. */
interface MediaToken

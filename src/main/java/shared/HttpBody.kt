package shared

/** The body of an HTTP request. */
interface HttpBody

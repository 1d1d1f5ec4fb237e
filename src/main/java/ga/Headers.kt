package ga

/** HTTP headers: names and values in turn. */
class Headers(namesAndValues: Array<String?>)

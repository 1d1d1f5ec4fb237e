package ga

/** HTTP headers: names and values in turn. */
class o_2(namesAndValues: Array<String?>)

package y8

import java.nio.charset.Charset

/** How a whole-file read returns the data: as text in the charset [a], or as Base64 when it is null. */
class b_2(@JvmField val a: Charset?)

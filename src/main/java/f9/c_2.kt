package f9

import kotlin.coroutines.Continuation

typealias c_2 = Continuation<Any?>

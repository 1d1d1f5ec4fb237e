package h9

import kotlin.coroutines.Continuation

typealias h_2 = Continuation<Any?>

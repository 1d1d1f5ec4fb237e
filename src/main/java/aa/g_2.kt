package aa

import kotlinx.coroutines.flow.Flow

typealias g_2 = Flow<Any?>

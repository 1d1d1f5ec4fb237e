package app.coroutines

typealias g_2 = kotlinx.coroutines.flow.Flow<Any?>

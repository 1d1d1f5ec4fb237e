package o9

typealias p = Function2<Any?, Any?, Any?>

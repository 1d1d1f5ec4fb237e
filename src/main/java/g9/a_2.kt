package g9

typealias a_2 = app.intrinsics.CoroutineSingletons

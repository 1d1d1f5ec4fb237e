package f7

typealias i_2 = com.google.android.gms.tasks.Task<Any?>

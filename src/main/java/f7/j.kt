package f7

typealias j = com.google.android.gms.tasks.TaskCompletionSource<*>

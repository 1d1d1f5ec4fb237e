package tasks

import com.google.android.gms.tasks.OnCanceledListener

/** Play services' task cancel listener. */
typealias CancelListener = OnCanceledListener

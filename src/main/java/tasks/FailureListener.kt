package tasks

import com.google.android.gms.tasks.OnFailureListener

/** Play services' task failure listener. */
typealias FailureListener = OnFailureListener

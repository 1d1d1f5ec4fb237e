package tasks

import com.google.android.gms.tasks.OnSuccessListener

/** Play services' task success listener. */
typealias SuccessListener = OnSuccessListener<Any?>

package result

import androidx.activity.result.ActivityResultCallback

/** The callback of an activity result launcher. */
typealias LaunchResultCallback = ActivityResultCallback<Any?>

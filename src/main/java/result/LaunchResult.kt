package result

import androidx.activity.result.ActivityResult

/** An activity's result: androidx.activity's ActivityResult. */
typealias LaunchResult = ActivityResult

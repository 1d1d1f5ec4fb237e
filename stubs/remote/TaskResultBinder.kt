/*
 * Stand-in for Play services' task-settling callback binder (under the name that the app's code
 * gives it): the binder that a remote call hands to the service.
 */
package remote

import android.os.Binder
import tasks.TaskSource

class TaskResultBinder(source: TaskSource, kind: Int) : Binder()

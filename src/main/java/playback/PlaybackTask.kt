package playback

/** A task that the session runs on its application thread. */
typealias PlaybackTask = app.media.TaskRunnable

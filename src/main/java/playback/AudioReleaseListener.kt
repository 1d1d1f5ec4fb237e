/*
 * A single-method callback, usable as a Kotlin lambda, with no arguments or result.
 */
package playback

/** Told on the audio sink's thread once an audio track is released. */
fun interface AudioReleaseListener {
    fun onReleased()
}

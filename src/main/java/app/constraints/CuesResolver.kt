/*
 * Stores timed cues and answers which cues apply at a given time and when they change; clear and
 * discard drop cues.
 */
package app.constraints

import com.google.common.collect.ImmutableList

/** Keeps the cues that a text renderer shows, by time. */
interface CuesResolver {
    fun getCuesAtTimeUs(timeUs: Long): ImmutableList<Any?>

    fun getNextCueChangeTimeUs(timeUs: Long): Long

    fun getPreviousCueChangeTimeUs(timeUs: Long): Long

    fun clear()

    fun addCues(entry: e3.a_2, timeUs: Long): Boolean

    fun discardCuesBeforeTimeUs(timeUs: Long)
}

package app.constraints

import p7.m0_2

/** Keeps the cues that a text renderer shows, by time. */
interface CuesResolver {
    fun getCuesAtTimeUs(timeUs: Long): m0_2

    fun getNextCueChangeTimeUs(timeUs: Long): Long

    fun getPreviousCueChangeTimeUs(timeUs: Long): Long

    fun clear()

    fun addCues(entry: e3.a_2, timeUs: Long): Boolean

    fun discardCuesBeforeTimeUs(timeUs: Long)
}

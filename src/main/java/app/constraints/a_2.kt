package app.constraints

import p7.m0_2

/** Keeps the cues that a text renderer shows, by time. */
interface a_2 {
    fun a(timeUs: Long): m0_2

    fun b(timeUs: Long): Long

    fun c(timeUs: Long): Long

    fun clear()

    fun d(entry: e3.a_2, timeUs: Long): Boolean

    fun e(timeUs: Long)
}

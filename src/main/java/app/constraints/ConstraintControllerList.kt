/*
 * Keeps one untyped list, entries, which a caller fills with one of three kinds of element:
 * entries with start and end times kept sorted by start, alternating header names and values, or
 * controllers built by the second constructor. The timed methods rely on that order. addCues
 * inserts after the last entry that starts no later, and findIndex finds the first entry that
 * starts later. The lookup and discard methods then read the entry just before that index. The
 * header methods append, remove and export name/value pairs, while checkConstraints and track
 * filter the controllers by a WorkSpec. Every method casts the elements it reads, so mixing
 * element kinds on one instance fails with ClassCastException.
 */
package app.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import app.coroutines.CombinedConstraintFlow

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.media3.common.C

import app.constraints.CuesResolver

import ga.Headers

import i4.Assertions
import androidx.work.Logger

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import n4.WorkConstraintsTrackerTag

import p7.s_2
import com.google.common.collect.ImmutableList
class ConstraintControllerList : CuesResolver {
    val entries: ArrayList<Any?>

    /**
     * kind 1 reserves room for 20 elements and any other value uses the default capacity; the list
     * starts empty either way.
     */
    constructor(kind: Int) {
        entries = if (kind == 1) {
            ArrayList(20)
        } else {
            ArrayList()
        }
    }

    /**
     * Builds the controllers in a fixed order, with four of them sharing the pending tracker. The
     * network-request controller exists only on API 28 (P) and up, so filterNotNull drops its null
     * slot on older devices.
     */
    constructor(trackers: com.getcapacitor.MultiRoleHolder) {
        Intrinsics.checkNotNullParameter(trackers, "trackers")

        val baseController = o4.TrackerConstraintController(trackers.state as ConstraintTracker<Any?>, 0)
        val aggregateController = o4.TrackerConstraintController(trackers.options as p4.BroadcastReceiverConstraintTracker)
        val extraController = o4.TrackerConstraintController(trackers.backing as ConstraintTracker<Any?>, 4)

        val sharedTracker = trackers.pending as ConstraintTracker<Any?>

        val sharedController = o4.TrackerConstraintController(sharedTracker, 2)
        val sharedAltController = o4.TrackerConstraintController(sharedTracker, 3)
        val sharedFlagController = o4.NetworkMeteredController(sharedTracker)
        val sharedStateController = o4.NetworkNotRoamingController(sharedTracker)

        val networkController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val context = trackers.config as Context
            Intrinsics.checkNotNullParameter(context, "context")
            // getSystemService can return null, and checkNotNull turns that into an exception
            // before the cast.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            Intrinsics.checkNotNull(connectivityManager, "null cannot be cast to non-null type android.net.ConnectivityManager")
            n4.NetworkRequestConstraintController(connectivityManager as ConnectivityManager)
        } else {
            null
        }

        entries = ArrayList<Any?>(
            arrayOf<o4.d_2?>(
                baseController,
                aggregateController,
                extraController,
                sharedController,
                sharedAltController,
                sharedFlagController,
                sharedStateController,
                networkController
            ).filterNotNull()
        )
    }

    /**
     * Returns the latest entry starting at or before timeUs while it is still active; an end of
     * C.TIME_UNSET never expires. Nothing started yet (index 0) or an ended entry gives
     * w1_2.l.
     */
    override fun getCuesAtTimeUs(timeUs: Long): ImmutableList<Any?> {
        // findIndex counts the entries whose start is at or before timeUs, so the entry at
        // indexIndex - 1 is the latest one that has started.
        val indexIndex = findIndex(timeUs)
        if (indexIndex == 0) {
            return ImmutableList.of()
        }
        val entry = entries.get(indexIndex - 1) as e3.a_2
        val endUs = entry.d
        // The end is exclusive: when timeUs equals the end, the empty list is returned.
        return if (endUs == C.TIME_UNSET || timeUs < endUs) entry.a else ImmutableList.of()
    }

    /**
     * Next time after timeUs at which the result of getCuesAtTimeUs changes, or Long.MIN_VALUE if none. With
     * entries [0, end 500] and [1000, no end]: 200 gives 500, 600 gives 1000.
     */
    override fun getNextCueChangeTimeUs(timeUs: Long): Long {
        if (entries.isEmpty()) {
            return Long.MIN_VALUE
        }
        // Before the first start, the next change is that start.
        val firstTime_us = (entries.get(0) as e3.a_2).b
        if (timeUs < firstTime_us) {
            return firstTime_us
        }
        // The loop stops at the first entry that starts after timeUs. The previous entry's end is
        // returned only if it is set, ahead of timeUs and earlier than that start. For example,
        // previous end 1200, next start 1000 and timeUs 900 give 1000.
        for (index in 1 until entries.size) {
            val entry = entries.get(index) as e3.a_2
            val startUs = entry.b
            if (timeUs < startUs) {
                val previousEndUs = (entries.get(index - 1) as e3.a_2).d
                return if (previousEndUs != C.TIME_UNSET && previousEndUs > timeUs && previousEndUs < startUs) {
                    previousEndUs
                } else {
                    startUs
                }
            }
        }
        // With no later start left, a change can only come from the end read below; an unset end
        // or one already reached means there is none.
        val last = s_2.k(entries) as e3.a_2
        val lastEndUs = last.d
        if (lastEndUs == C.TIME_UNSET || timeUs >= lastEndUs) {
            return Long.MIN_VALUE
        }
        return lastEndUs
    }

    /**
     * Last time at or before timeUs at which the result of getCuesAtTimeUs changed, or
     * C.TIME_UNSET before the first start. With [0, end 500] and [1000]: 300 gives 0, 700 gives 500.
     */
    override fun getPreviousCueChangeTimeUs(timeUs: Long): Long {
        if (entries.isEmpty()) {
            return C.TIME_UNSET
        }
        val firstTime_us = (entries.get(0) as e3.a_2).b
        if (timeUs < firstTime_us) {
            return C.TIME_UNSET
        }
        // An exact start match returns that start. Otherwise, at the first later start, the
        // previous entry's start is returned while it is still active, else its end. For example,
        // previous [100, end 300], next start 900 and timeUs 400 give 300.
        for (index in 1 until entries.size) {
            val startUs = (entries.get(index) as e3.a_2).b
            if (timeUs == startUs) {
                return startUs
            }
            if (timeUs < startUs) {
                val previous = entries.get(index - 1) as e3.a_2
                val endUs = previous.d
                return if (endUs == C.TIME_UNSET || endUs > timeUs) previous.b else endUs
            }
        }
        val last = s_2.k(entries) as e3.a_2
        val lastEndUs = last.d
        // After every start, the answer is the last entry's start while it is still active, or its
        // end once that has been reached.
        return if (lastEndUs == C.TIME_UNSET || timeUs < lastEndUs) last.b else lastEndUs
    }

    override fun clear() {
        entries.clear()
    }

    override fun addCues(entry: e3.a_2, timeUs: Long): Boolean {
        val startUs = entry.b
        // checkArgument rejects an entry without a start, because the sorted order and every
        // lookup depend on it.
        Assertions.checkArgument(startUs != C.TIME_UNSET)

        // Whether the new entry covers the given time before insertion is considered.
        var shownNow = startUs <= timeUs
        val endUs = entry.d
        if (shownNow && endUs != C.TIME_UNSET) {
            shownNow = timeUs < endUs
        }

        // Walks from the end and inserts after the last entry with start <= the new start, so
        // equal starts keep their insertion order. Passing over a later-starting entry that has
        // already started at timeUs makes the result false, since that entry would be shown
        // instead. For example, with starts 0 and 500, a new start of 200 and timeUs 600, the
        // result is false.
        var position = entries.size - 1
        while (position >= 0) {
            val item = entries.get(position) as e3.a_2
            if (startUs >= item.b) {
                entries.add(position + 1, entry)
                return shownNow
            }
            if (item.b <= timeUs) {
                shownNow = false
            }
            position--
        }

        // No existing entry starts at or before the new one, so it goes first.
        entries.add(0, entry)
        return shownNow
    }

    override fun discardCuesBeforeTimeUs(timeUs: Long) {
        val indexIndex = findIndex(timeUs)
        if (indexIndex == 0) {
            return
        }

        val previous = entries.get(indexIndex - 1) as e3.a_2
        val endUs = previous.d

        // Drops every entry before the latest started one, and that one too once its end is set
        // and strictly past. For example, three started entries, the last ending at 400, and
        // timeUs 500 remove all three; at timeUs 400 two are removed.
        val removeCount = if (endUs != C.TIME_UNSET && endUs < timeUs) indexIndex else indexIndex - 1

        entries.subList(0, removeCount).clear()
    }

    /**
     * Stores the name as given and the value trimmed, as two consecutive elements, so pairs stay
     * aligned for removeHeader and build. Duplicate names are kept.
     */
    fun addHeader(str: String, str2: String) {
        Intrinsics.checkNotNullParameter(str, "name")
        Intrinsics.checkNotNullParameter(str2, "value")
        entries.add(str)
        entries.add(str2.trim())
    }

    /**
     * Collects the controllers for which a(spec) is true and logs their class names at debug. It
     * returns true only when none matched.
     */
    fun checkConstraints(spec: WorkSpec): Boolean {
        val arrayList = ArrayList<Any?>()
        val itr = entries.iterator()
        while (itr.hasNext()) {
            val obj = itr.next() as o4.d_2
            if (obj.a(spec)) {
                arrayList.add(obj)
            }
        }
        if (!arrayList.isEmpty()) {
            val logger = Logger.get()
            val tag = WorkConstraintsTrackerTag.a
            val str = "Work " + spec.id + " constrained by " + arrayList.joinToString { it!!.javaClass.simpleName }
            logger.debug(tag, str)
        }
        return arrayList.isEmpty()
    }

    /**
     * Copies the elements into a String array in name, value order for Headers.
     */
    fun build(): Headers {
        val strArr = arrayOfNulls<String>(0)
        return Headers(entries.toArray(strArr))
    }

    // Index of the first entry that starts after the given time.
    fun findIndex(timeUs: Long): Int {
        var index = 0
        while (index < entries.size) {
            if (timeUs < (entries.get(index) as e3.a_2).b) {
                return index
            }
            index++
        }
        return entries.size
    }

    // Entries hold alternating names and values.
    fun removeHeader(str: String) {
        // Compares only the even positions, which hold names, ignoring case. After a pair is
        // removed, index steps back 2 so that the += 2 revisits the same position, which now holds
        // the next pair.
        var index = 0
        while (index < entries.size) {
            if (str.equals(entries.get(index) as String?, true)) {
                entries.removeAt(index)
                entries.removeAt(index)
                index -= 2
            }
            index += 2
        }
    }

    /**
     * Validates the name and value first, then replaces every pair with this name by one new pair
     * appended at the end.
     */
    fun setHeader(str: String, str2: String) {
        Intrinsics.checkNotNullParameter(str2, "value")
        k6.HeaderChecks.checkName(str)
        k6.HeaderChecks.checkValue(str2, str)
        removeHeader(str)
        addHeader(str, str2)
    }

    /**
     * Keeps the controllers whose c(spec) is true and maps each one to b(spec.constraints). It
     * combines those flows in CombinedConstraintFlow and drops consecutive repeated values.
     */
    fun track(spec: WorkSpec): Flow<Any?> {
        Intrinsics.checkNotNullParameter(spec, "spec")
        val arrayList = ArrayList<Any?>()
        val itr = entries.iterator()
        while (itr.hasNext()) {
            val obj = itr.next() as o4.d_2
            if (obj.c(spec)) {
                arrayList.add(obj)
            }
        }
        val aList = ArrayList<Any?>(arrayList.size)
        val iterator = arrayList.iterator()
        while (iterator.hasNext()) {
            aList.add((iterator.next() as o4.d_2).b(spec.constraints))
        }
        val array = aList.toArray(arrayOfNulls<Flow<Any?>>(0))
        return CombinedConstraintFlow(1, array).distinctUntilChanged()
    }

}

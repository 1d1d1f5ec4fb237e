/*
 * Reads and writes private Room state of WorkManager's database through reflection. The field
 * helper uses getDeclaredField, which finds only fields declared on the class given, so fields
 * that live in RoomDatabase or InvalidationTracker are looked up there rather than on
 * WorkDatabase_Impl. Every access repeats the lookup, and a renamed field fails at run time with
 * NoSuchFieldException. The a getter wraps the raw database in a new a4.c_2 on each read, and
 * setting null clears the field.
 */
package app.core

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl

// WorkManager's database and its invalidation tracker, under the names that the database's open
// helper gives their fields: the library keeps them to itself, so they are reached by reflection.

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** The database's callbacks. */
val WorkDatabase_Impl.g: List<*>?
    get() = field(RoomDatabase::class.java, "mCallbacks").get(this) as List<*>?

/** The open database. */
var WorkDatabase_Impl.a: a4.c_2?
    get() = (field(RoomDatabase::class.java, "mDatabase").get(this) as SupportSQLiteDatabase?)?.let { a4.c_2(it) }
    set(value) = field(RoomDatabase::class.java, "mDatabase").set(this, value?.database)

/** The invalidation tracker. */
val WorkDatabase_Impl.e: InvalidationTracker
    get() = invalidationTracker

/** The lock of the tracker's trigger setup. */
val InvalidationTracker.m: Any
    get() = field(InvalidationTracker::class.java, "syncTriggersLock").get(this)!!

/** Whether the tracker is set up. */
var InvalidationTracker.g: Boolean
    get() = field(InvalidationTracker::class.java, "initialized").getBoolean(this)
    set(value) = field(InvalidationTracker::class.java, "initialized").setBoolean(this, value)

/** The statement that clears the tracker's invalidated flags. */
var InvalidationTracker.h: SupportSQLiteStatement?
    get() = field(InvalidationTracker::class.java, "cleanupStatement").get(this) as SupportSQLiteStatement?
    set(value) = field(InvalidationTracker::class.java, "cleanupStatement").set(this, value)

/** Sets up the triggers of the tables that observers watch. */
fun InvalidationTracker.f(db: a4.c_2) {
    // getMethod finds only public methods; Kotlin gives internal functions this module-suffixed
    // name, and exceptions thrown inside arrive wrapped in InvocationTargetException.
    InvalidationTracker::class.java.getMethod("syncTriggers\$room_runtime_release", SupportSQLiteDatabase::class.java)
        .invoke(this, db.database)
}

package app.sqlite

/** A database opened by [FrameworkOpenHelper]. */
typealias FrameworkDatabase = a4.c_2

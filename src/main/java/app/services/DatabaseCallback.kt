package app.services

import androidx.work.impl.WorkDatabase

/** A block run on WorkManager's database. */
typealias DatabaseCallback = (WorkDatabase) -> Any?

package work

import androidx.work.impl.model.WorkSpec

/** The runner of one work spec. */
class WorkRunner(@JvmField val spec: WorkSpec)

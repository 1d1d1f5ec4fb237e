package workids

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

/** Work spec helpers. */
object WorkSpecs {
    /** The spec's id with its generation. */
    @JvmStatic
    fun toWorkId(spec: WorkSpec): WorkGenerationalId = WorkGenerationalId(spec.id, spec.generation)
}

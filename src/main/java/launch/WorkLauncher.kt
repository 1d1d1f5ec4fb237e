package launch

import work.WorkProcessor

/** Starts work through its processor. */
class WorkLauncher(@JvmField val processor: WorkProcessor)

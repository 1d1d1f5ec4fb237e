package drm

import media.PeriodId

/** The window index and the media period that a DRM event is for. */
class EventTarget(@JvmField val index: Int, @JvmField val id: PeriodId?)

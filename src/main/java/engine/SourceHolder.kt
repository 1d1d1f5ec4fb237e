/*
 * Holds a timeline, which is null until one is assigned.
 */
package engine

import core.MediaTimeline

/** A playlist item's source with its latest timeline. */
class SourceHolder {
    @JvmField var timeline: MediaTimeline? = null
}

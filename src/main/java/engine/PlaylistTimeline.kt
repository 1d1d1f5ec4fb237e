package engine

import core.MediaTimeline

/** The timeline of a playlist, made of its items' timelines. */
abstract class PlaylistTimeline(@JvmField val childTimelines: Array<MediaTimeline>) : MediaTimeline()

/*
 * Callback that turns one renderer's track group and per-track support flags into an immutable
 * list of track infos.
 */
package app.receiver;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

/**
 * Makes the track selector's information on each track of a group that a renderer is offered.
 */
public interface TrackInfoFactory {
    ImmutableList create(int rendererIndex, TrackGroup group, int[] support);
}

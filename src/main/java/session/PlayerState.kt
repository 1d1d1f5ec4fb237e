package session

/**
 * The player's state as the session shows it to controllers: error, media item transition reason,
 * session position, old and new positions, discontinuity reason, playback parameters, repeat and
 * shuffle modes, video size, timeline, timeline change reason, playlist metadata, volume, audio
 * attributes, cues, device info and volume, play-when-ready and its reason, suppression, state,
 * playing, loading, media metadata, seek increments, tracks and track selection parameters, in
 * that order.
 */
class PlayerState(vararg values: Any?)

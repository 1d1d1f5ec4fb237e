/*
 * Short name in this package for media3's MediaSession.ControllerInfo type.
 */
package work

typealias Token = androidx.media3.session.MediaSession.ControllerInfo

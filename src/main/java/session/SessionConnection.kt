/*
 * Carries just a released flag, which is false until set.
 */
package session

/** A controller's connection to a session; released once the controller lets go of it. */
class SessionConnection {
    @JvmField var released = false
}

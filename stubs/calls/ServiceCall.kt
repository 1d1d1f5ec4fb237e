/*
 * Stand-in for Play services' remote call (under the name that the app's code gives it): the work
 * done with a connected client, settling a task completion source.
 */
package calls

interface ServiceCall {
    fun accept(client: Any?, source: Any?)
}

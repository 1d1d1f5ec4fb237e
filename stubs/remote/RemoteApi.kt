/*
 * Stand-in for a Play services API (under the name that the app's code gives it).
 */
package remote

class RemoteApi

/*
 * Stand-in for Play services' connection callbacks of an API client, under the name that the app's
 * code gives it (a type only).
 */
package clientapi;

public interface ConnectionListener {
}

/*
 * Stand-in for a Play services API client, as the client builder gives it, under the name that the
 * app's code gives it (a type only).
 */
package clientapi;

public interface BridgeClient {
}

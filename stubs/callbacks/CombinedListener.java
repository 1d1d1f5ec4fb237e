/*
 * Stand-in for Play services' internal connection callbacks and failure listener in one, under the
 * name that the app's code gives it (a type only).
 */
package callbacks;

public interface CombinedListener {
}

/*
 * Second name for ImmediateExecutor; both refer to the same enum.
 */
package futures

typealias InlineExecutor = ImmediateExecutor

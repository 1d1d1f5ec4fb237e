/*
 * The alias lets callers use futures.ImmediateExecutor under this package's name.
 */
package concurrency

typealias CallingThreadExecutor = futures.ImmediateExecutor

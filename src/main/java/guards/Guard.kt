/*
 * Lets this package refer to sync.SyncGuard as Guard.
 */
package guards

typealias Guard = sync.SyncGuard

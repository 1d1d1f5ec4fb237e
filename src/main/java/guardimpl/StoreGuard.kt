/*
 * Gives sync.SyncGuard a second name within this package.
 */
package guardimpl

typealias StoreGuard = sync.SyncGuard

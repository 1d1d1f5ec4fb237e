/*
 * Another name for persistence.EventStore, under the storage package.
 */
package storage

typealias EventStore = persistence.EventStore

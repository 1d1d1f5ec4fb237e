/*
 * Short name in this package for WorkManager's Data, the key-value payload of work.
 */
package workinfo

typealias OutputData = androidx.work.Data

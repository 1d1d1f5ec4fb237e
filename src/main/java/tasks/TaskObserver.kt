/*
 * Another name for reactive.EventSink; code may use either name, as they are the same type.
 */
package tasks

typealias TaskObserver = reactive.EventSink

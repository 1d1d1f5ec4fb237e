/*
 * An enum with the single constant DEFAULT.
 */
package handlers

/** What an observer does with the events that its caller gives no handler for. */
enum class ObserverDefaults {
    DEFAULT
}

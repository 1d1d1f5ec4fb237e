/*
 * Alias giving events.Event a name within the services package.
 */
package app.services

typealias AnalyticsEvent = events.Event

/*
 * Declares an empty mapper class with no members in the services package.
 */
package app.services

class MetricsEventMapper

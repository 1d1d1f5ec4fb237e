/*
 * An empty class: it has no constructor parameters, fields or methods.
 */
package metrics

class MetricsClient

/*
 * Pairs a MetricsEventMapper with a MetricsClient under fixed references.
 */
package app.services

import metrics.MetricsClient

class MetricsComponents(
    val mapper: MetricsEventMapper,
    val metricsClient: MetricsClient
)

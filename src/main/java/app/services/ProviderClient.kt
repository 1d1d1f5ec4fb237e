/*
 * Contract requiring each provider client to expose the Context it holds.
 */
package app.services

import android.content.Context

/** A client of the store app's provider service, bound from its context. */
interface ProviderClient {
    val context: Context
}

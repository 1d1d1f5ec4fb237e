/*
 * Alias naming ProviderServiceConnection as the update service's connection type.
 */
package app.services

typealias UpdateServiceConnection = ProviderServiceConnection

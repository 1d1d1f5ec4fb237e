/*
 * Wraps an InstallStateCache as its only member, exposed as store.
 */
package app.services

class InstallStateHolder(val store: InstallStateCache)

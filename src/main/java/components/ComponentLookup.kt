/*
 * Lookups come in pairs: an immediate value, and a DependencyProvider for later use. Each pair is
 * keyed either by a raw Class or by a qualified Dependency. The set variants do the same for a Set
 * of values.
 */
package components

import provision.DependencyProvider

/** Resolves a component's dependencies: instances, providers and sets, by type or qualified type. */
interface ComponentLookup {
    fun getDependency(type: Class<*>): Any?

    fun getProvider(type: Class<*>): DependencyProvider

    fun getComponent(dependency: Dependency): Any?

    fun getProviderFor(dependency: Dependency): DependencyProvider

    fun getSetOf(dependency: Dependency): Set<*>

    fun getSetProvider(dependency: Dependency): DependencyProvider
}

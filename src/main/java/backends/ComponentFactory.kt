/*
 * Factory contract whose create method returns a non-null component.
 */
package backends

/**
 * Makes a component.
 */
interface ComponentFactory {
    fun create(): Any
}

/*
 * Single-constant enum; HTTP_1_0 is its sole value.
 */
package ga

/**
 * The HTTP protocol that a response came over.
 */
enum class Protocol {
    HTTP_1_0
}

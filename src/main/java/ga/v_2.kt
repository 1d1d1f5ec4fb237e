package ga

/**
 * The HTTP protocol that a response came over.
 */
enum class v_2 {
    HTTP_1_0
}

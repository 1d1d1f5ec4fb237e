/*
 * One-method mapping from any nullable value to another, via apply.
 */
package functions

/**
 * Maps a value.
 */
interface Mapper {
    fun apply(value: Any?): Any?
}

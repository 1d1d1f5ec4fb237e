/*
 * A single-method interface that takes two nullable values and returns a nullable result.
 */
package combine

/**
 * Maps two values to one.
 */
interface BiMapper {
    fun apply(first: Any?, second: Any?): Any?
}

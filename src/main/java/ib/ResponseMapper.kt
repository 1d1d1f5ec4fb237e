/*
 * One mapping call from a ResponseDto to an arbitrary result.
 */
package ib

/**
 * Turns a response of the store app's provider into the value it answers with.
 */
interface ResponseMapper {
    fun map(dto: ResponseDto): Any?
}

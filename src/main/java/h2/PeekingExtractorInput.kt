/*
 * Short-named default methods that each forward straight to ExtractorInput: length, peek-position
 * reset and read, full peek, and peek advance.
 */
package h2

import androidx.media3.extractor.ExtractorInput

/**
 * media3's ExtractorInput, with the names that its callers give its members.
 */
interface PeekingExtractorInput : ExtractorInput {
    fun c(): Long = length

    fun h() = resetPeekPosition()

    fun p(): Long = peekPosition

    fun q(target: ByteArray, offset: Int, length: Int) = peekFully(target, offset, length)

    fun r(length: Int) = advancePeekPosition(length)
}

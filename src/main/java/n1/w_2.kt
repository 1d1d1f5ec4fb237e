/*
 * A thin wrapper over media3's ParsableByteArray. Every member forwards to the wrapped array, so
 * the bytes, position and limit are that array's state, and each read advances its position.
 */
package n1

import androidx.media3.common.util.ParsableByteArray
import java.nio.charset.Charset

/**
 * media3's ParsableByteArray, with the names that its callers give its members: the bytes [a],
 * the read position [b] and the limit [c].
 */
class w_2 private constructor(@JvmField val array: ParsableByteArray) {

    /**
     * Starts with empty data.
     */
    constructor() : this(ParsableByteArray())

    /**
     * Allocates that many zeroed bytes, with the limit set to the same size.
     */
    constructor(limit: Int) : this(ParsableByteArray(limit))

    /**
     * The limit starts at the length of the given bytes.
     */
    constructor(data: ByteArray) : this(ParsableByteArray(data))

    val a: ByteArray
        get() = array.data

    var b: Int
        get() = array.position
        set(value) {
            array.position = value
        }

    val c: Int
        get() = array.limit()

    fun a(): Int = array.bytesLeft()

    /**
     * Each read advances the position by its width: 1, 3 or 4 bytes.
     */
    fun A(): Int = array.readUnsignedByte()

    fun c(capacity: Int) = array.ensureCapacity(capacity)

    fun D(): Int = array.readUnsignedInt24()

    fun i(): Int = array.readInt()

    fun K(limit: Int) = array.reset(limit)

    /**
     * The arguments are in the opposite order to ParsableByteArray.reset(data, limit).
     */
    fun L(limit: Int, data: ByteArray) = array.reset(data, limit)

    fun M(limit: Int) = array.setLimit(limit)

    fun N(position: Int) {
        array.position = position
    }

    fun O(length: Int) = array.skipBytes(length)

    fun y(length: Int, charset: Charset): String = array.readString(length, charset)

    /**
     * Reads a 28-bit value stored as four bytes of seven bits each.
     */
    fun z(): Int = array.readSynchSafeInt()
}

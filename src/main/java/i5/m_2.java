/*
 * Both the encoding and the byte array are required: a null for either throws NullPointerException
 * at construction, and the array is kept without copying.
 */
package i5;

import f5.Encoding;

/**
 * An event's payload bytes with their encoding.
 */
public final class m_2 {
    public final Encoding a;
    public final byte[] b;

    public m_2(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.a = encoding;
        this.b = bytes;
    }
}

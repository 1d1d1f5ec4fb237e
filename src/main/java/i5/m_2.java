package i5;

import f5.c_2;

/**
 * An event's payload bytes with their encoding.
 */
public final class m_2 {
    public final c_2 a;
    public final byte[] b;

    public m_2(c_2 encoding, byte[] bytes) {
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

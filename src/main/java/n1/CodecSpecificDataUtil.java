/*
 * A shared four-byte constant. The array reference is final, but in Java the array's bytes can
 * still be written.
 */
package n1;

/**
 * media3 CodecSpecificDataUtil: a is the NAL unit start code.
 */
public final class CodecSpecificDataUtil {
    public static final byte[] a = {0, 0, 0, 1};
}

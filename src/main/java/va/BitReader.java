/*
 * Keeps unread bits in accumulator, lowest first. fill adds whole bytes above the bits already
 * held, peek shows the low bits, skip drops them, and read does both. At the end of input, fill
 * adds zero bytes and counts them in padding, and skip throws once any of those zeros is consumed.
 */
package va;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a Brotli stream's bits, least significant first.
 */
public final class BitReader {
    private final InputStream input;
    private long accumulator;
    private int available;
    /** Zero bits put after the end of the input, so that a code can be looked up near the end. */
    private int padding;

    public BitReader(InputStream input) {
        this.input = input;
    }

    private void fill(int bits) throws IOException {
        while (available < bits) {
            // Once padding has started, the stream is not read again.
            int next = padding > 0 ? -1 : input.read();
            if (next < 0) {
                next = 0;
                padding += 8;
            }
            accumulator |= (long) next << available;
            available += 8;
        }
    }

    /** The next bits, without reading them. */
    int peek(int bits) throws IOException {
        fill(bits);
        // Example: with accumulator 0xB5, that is 10110101, peek(3) gives 101, which is 5.
        return (int) (accumulator & ((1L << bits) - 1));
    }

    /** Passes over bits that were looked at. */
    void skip(int bits) {
        accumulator >>>= bits;
        available -= bits;
        if (available < padding) {
            throw new IllegalStateException("Unexpected end of input");
        }
    }

    /** Reads a number of the bits given, at most 24. */
    int read(int bits) throws IOException {
        int value = peek(bits);
        skip(bits);
        return value;
    }
}

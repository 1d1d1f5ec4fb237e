package bytes;

import java.util.Arrays;

public final class ImmutableBytes {

    private final byte[] bytes;

    private ImmutableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ImmutableBytes copyFrom(int length, byte[] bytes) {
        return new ImmutableBytes(Arrays.copyOf(bytes, length));
    }
}

/*
 * Immutable bytes type created through the static copyFrom factory.
 */
package bytes;

public final class ImmutableBytes {

    public static ImmutableBytes copyFrom(int length, byte[] bytes) {
        return new ImmutableBytes();
    }
}

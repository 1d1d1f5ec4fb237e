package l;

/** String helpers. */
public final class f0_2 {
    /** The two strings joined. */
    public static String h(String first, String second) {
        return first + second;
    }
}

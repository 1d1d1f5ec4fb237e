package f5;

/**
 * Encoding of a datatransport payload, named by its format (for example "proto" or "json").
 */
public final class c_2 {
    public final String a;

    public c_2(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && a.equals(((c_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}

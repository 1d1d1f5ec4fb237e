/*
 * Wraps a format name as a value object whose equality, hash and text form all come from that one
 * name.
 */
package f5;

/**
 * Encoding of a datatransport payload, named by its format (for example "proto" or "json").
 */
public final class Encoding {
    public final String a;

    public Encoding(String name) {
        // A null name fails here at construction, so equals and hashCode never meet a null name.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && a.equals(((Encoding) other).a);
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

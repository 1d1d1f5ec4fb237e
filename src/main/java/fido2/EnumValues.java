/*
 * Lookup shared by the string-backed enums: find returns the first entry, in array order, whose
 * string equals value.
 */
package fido2;

import java.util.function.Function;
import java.util.function.Supplier;

public final class EnumValues {

    private EnumValues() {
    }

    public static <E, X extends Exception> E find(E[] entries, Function<E, String> valueOf, String value, Supplier<X> notFound) throws X {
        for (E entry : entries) {
            if (valueOf.apply(entry).equals(value)) {
                return entry;
            }
        }
        // No match, a null value or an empty array all end here.
        throw notFound.get();
    }
}

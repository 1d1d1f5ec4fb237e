/*
 * A value key for component lookup. Equality and hash use both the qualifier and the type, so one
 * type under two qualifiers gives two distinct keys. of() uses the Unqualified qualifier.
 */
package components

/** A dependency's type with its qualifier; an unqualified one is asked for by type alone. */
class Dependency(private val qualifier: Class<*>, private val type: Class<*>) {

    override fun equals(other: Any?): Boolean =
        other is Dependency && qualifier == other.qualifier && type == other.type

    override fun hashCode(): Int = 31 * type.hashCode() + qualifier.hashCode()

    /**
     * An unqualified key prints only the type's name, such as java.lang.String; any other prints
     * "@", the qualifier's full name, then the type.
     */
    override fun toString(): String =
        if (qualifier == Unqualified::class.java) type.name else "@" + qualifier.name + " " + type.name

    /** The qualifier of a dependency asked for by type alone. */
    annotation class Unqualified

    companion object {
        fun of(type: Class<*>): Dependency = Dependency(Unqualified::class.java, type)
    }
}

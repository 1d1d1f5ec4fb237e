/*
 * All three fields are static, so everything in the process shares one copy of each.
 */
package y6;

/**
 * Phenotype's statics: i is set on first use, context is the context once it is set, and h the
 * lock that context is read under.
 */
public final class PhenotypeContext {
    public static Object i;
    public static Object context;
    public static final Object h = new Object();
}

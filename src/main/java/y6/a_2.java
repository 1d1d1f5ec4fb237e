package y6;

/**
 * Phenotype's context holder: i is the context once it is set, h the lock it is read under.
 */
public final class a_2 {
    public static Object i;
    public static final Object h = new Object();
}

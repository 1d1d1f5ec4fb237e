/*
 * Subclasses give their two versions to the constructor and put the changes in a. Field a and
 * method a share a name, which Java allows.
 */
package v3;

import a4.c_2;

/**
 * A migration of a Room database from version a to version b.
 */
public abstract class Migration {
    public final int a;
    public final int b;

    protected Migration(int startVersion, int endVersion) {
        this.a = startVersion;
        this.b = endVersion;
    }

    /**
     * Changes the database's schema and data from version a to version b.
     */
    public abstract void a(c_2 database);
}

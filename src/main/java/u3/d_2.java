/*
 * All four values are final and set only by the constructor, so the open helper sees one fixed
 * configuration. l keeps the caller's own set rather than a copy, so later changes to that set
 * show through.
 */
package u3;

import app.plugin.TaggedDelegate;

import java.util.Set;

/**
 * The configuration of a Room database that its open helper reads: the migration container (d, a
 * TaggedDelegate of kind 23), whether a missing migration is an error (j), whether a downgrade may
 * drop the tables instead (k), and the versions that need no migration (l).
 */
public final class d_2 {
    public final TaggedDelegate d;
    public final boolean j;
    public final boolean k;
    public final Set<Integer> l;

    public d_2(TaggedDelegate migrations, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
            Set<Integer> migrationNotRequiredFrom) {
        this.d = migrations;
        this.j = requireMigration;
        this.k = allowDestructiveMigrationOnDowngrade;
        this.l = migrationNotRequiredFrom;
    }
}

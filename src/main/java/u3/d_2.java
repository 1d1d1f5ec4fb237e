package u3;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * The configuration of a Room database that its open helper reads: the migrations (d), whether a
 * missing migration is an error (j), whether a downgrade may drop the tables instead (k), and the
 * versions that need no migration (l).
 */
public final class d_2 {
    public final Migrations d;
    public final boolean j;
    public final boolean k;
    public final Set<Integer> l;

    public d_2(Migrations migrations, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
            Set<Integer> migrationNotRequiredFrom) {
        this.d = migrations;
        this.j = requireMigration;
        this.k = allowDestructiveMigrationOnDowngrade;
        this.l = migrationNotRequiredFrom;
    }

    /**
     * The migrations by start version, then by end version.
     */
    public static final class Migrations {
        public final LinkedHashMap<Integer, TreeMap<Integer, Object>> i = new LinkedHashMap<>();
    }
}

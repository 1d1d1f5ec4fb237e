/*
 * Holds fixed SQL text as a SupportSQLiteQuery with no bound arguments, so any values must already
 * be written into the text.
 */
package m7;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A query given as its SQL text, with no arguments to bind.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;

    public SimpleSQLiteQuery(String sql, int kind) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Empty because the argument count is zero, so there is nothing to bind.
     */
    @Override
    public void bindTo(SupportSQLiteProgram statement) {
    }

    @Override
    public int getArgCount() {
        return 0;
    }
}

package w5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import a4.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one object, i (for WorkManager's database: the database itself); and WorkManager's
 * database schema, version 23: f creates its tables, j checks a database against it.
 */
public final class i_2 {
    private static final String[] CREATE_ALL_TABLES = {
            "CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)",
            "CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)",
            "CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT NOT NULL, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `last_enqueue_time` INTEGER NOT NULL DEFAULT -1, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `period_count` INTEGER NOT NULL DEFAULT 0, `generation` INTEGER NOT NULL DEFAULT 0, `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807, `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0, `stop_reason` INTEGER NOT NULL DEFAULT -256, `trace_tag` TEXT, `required_network_type` INTEGER NOT NULL, `required_network_request` BLOB NOT NULL DEFAULT x'', `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)",
            "CREATE INDEX IF NOT EXISTS `index_WorkSpec_last_enqueue_time` ON `WorkSpec` (`last_enqueue_time`)",
            "CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)",
            "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `generation` INTEGER NOT NULL DEFAULT 0, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`, `generation`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)",
            "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86254750241babac4b8d52996a675549')"
    };
    private static final String[] TABLES = {
            "Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference"
    };

    public final Object i;

    public i_2(Object i) {
        this.i = i;
    }

    /**
     * Creates WorkManager's tables and indices, and records the schema's identity.
     */
    public static void f(c_2 db) {
        for (String sql : CREATE_ALL_TABLES) {
            db.j(sql);
        }
    }

    /**
     * Whether each of WorkManager's tables in the database has the columns, foreign keys and
     * indices of the schema; b names the first table that does not, with what was expected and
     * what was found.
     */
    public static Validation j(c_2 db) {
        SQLiteDatabase expected = SQLiteDatabase.create(null);
        try {
            for (String sql : CREATE_ALL_TABLES) {
                expected.execSQL(sql);
            }
            for (String table : TABLES) {
                String expectedInfo = describe(expected, null, table);
                String foundInfo = describe(null, db, table);
                if (!expectedInfo.equals(foundInfo)) {
                    return new Validation(false, table + "(androidx.work.impl.model." + table + ").\n Expected:\n"
                            + expectedInfo + "\n Found:\n" + foundInfo);
                }
            }
        } finally {
            expected.close();
        }
        return new Validation(true, null);
    }

    private static String describe(SQLiteDatabase framework, c_2 db, String table) {
        List<String> columns = rows(framework, db, "PRAGMA table_info(`" + table + "`)", 1, 2, 3, 4, 5);
        List<String> foreignKeys = rows(framework, db, "PRAGMA foreign_key_list(`" + table + "`)", 2, 3, 4, 5, 6);
        List<String> indices = new ArrayList<>();
        for (String index : rows(framework, db, "PRAGMA index_list(`" + table + "`)", 1, 2)) {
            String name = index.substring(0, index.indexOf(' '));
            if (!name.startsWith("sqlite_autoindex_")) {
                indices.add(index + " " + rows(framework, db, "PRAGMA index_info(`" + name + "`)", 0, 2));
            }
        }
        Collections.sort(indices);
        return "TableInfo{name='" + table + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    private static List<String> rows(SQLiteDatabase framework, c_2 db, String pragma, int... fields) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = framework != null ? framework.rawQuery(pragma, null) : db.r(pragma)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int field : fields) {
                    if (row.length() > 0) {
                        row.append(' ');
                    }
                    row.append(cursor.getString(field));
                }
                rows.add(row.toString());
            }
        }
        Collections.sort(rows);
        return rows;
    }

    /**
     * The result of a schema check: a whether it passed, b what differs when it did not.
     */
    public static final class Validation {
        public final boolean a;
        public final String b;

        Validation(boolean valid, String message) {
            this.a = valid;
            this.b = message;
        }
    }
}

/*
 * Exposes an encrypted key-value diary to the web layer as a Capacitor plugin, backed by a SQLite
 * file in the no-backup directory. Every storage action runs one at a time on a single-thread
 * executor through perform(), which also publishes the current task and phase for status(). Each
 * record is sealed with AES-GCM under a random data key, with "store/id" as associated data. That
 * data key is itself sealed in the keys table under a key held in the Android keystore. begin()
 * starts a new page generation, so queued or running reads from an older page are abandoned. A
 * database that cannot be opened or whose keystore key is gone is moved aside and replaced, and
 * the next read reports this with a flag.
 */
package tech.elvedor.mybaby;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import androidx.credentials.playservices.controllers.GetRestoreCredential.TaggedCallback;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

@CapacitorPlugin(name = "DiaryStorage")
public class DiaryStoragePlugin extends Plugin {

    /**
     * Keystore alias of the master key; if it is missing while a database file exists, that
     * database is set aside as orphaned.
     */
    private static final String ALIAS = "mybaby-diary-storage-v1";
    /**
     * Written after the first successful open; once present, the database must already exist and
     * is opened without creation.
     */
    private static final String MARKER = "diary.initialized.v1";
    /**
     * The marker comes first, so a move that stops partway leaves database files without a marker
     * rather than a marker without a database, which openDb rejects.
     */
    static final String[] DB_FILES = { MARKER, "diary.sqlite-journal", "diary.sqlite-wal",
            "diary.sqlite-shm", "diary.sqlite" };
    private static final SecureRandom RANDOM = new SecureRandom();
    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private final ByteCache plain = new ByteCache();
    /**
     * Page generation, raised by begin(); perform() compares it with the generation captured when
     * an action was queued.
     */
    private volatile int page;
    /**
     * Generation of the action now running, or -1 when the executor is idle.
     */
    private volatile int running = -1;
    private volatile String task = "none";
    private volatile String phase = "idle";
    private volatile long since = SystemClock.elapsedRealtime();
    /**
     * Count of actions submitted to the executor that have not yet started.
     */
    private final AtomicInteger queued = new AtomicInteger();
    private volatile SQLiteDatabase database;
    /**
     * Unwrapped data key; volatile because status() reads it from the plugin's calling thread.
     */
    private volatile SecretKey data;
    private SecretKey master;
    /**
     * Set when files are moved aside; readStore reports each flag once and then clears it.
     */
    private boolean orphaned;
    private boolean corruptReset;

    @PluginMethod
    public void begin(PluginCall call) {
        // Reads queued before this are rejected as STALE, and a running rows() loop stops once
        // stale() sees the new value.
        page++;
        call.resolve();
    }

    @PluginMethod
    public void status(PluginCall call) {
        JSObject r = new JSObject();
        r.put("task", task);
        r.put("phase", phase);
        // Milliseconds spent in the current phase, clamped at zero.
        r.put("phaseMs", Math.max(0, SystemClock.elapsedRealtime() - since));
        // True when an action queued for an earlier page is still running.
        r.put("earlier", running != -1 && running != page);
        r.put("queued", queued.get());
        r.put("open", database != null);
        r.put("key", data != null);
        call.resolve(r);
    }

    @PluginMethod
    public void stall(PluginCall call) {
        // Only logs what the caller reports as stalled; no storage state changes.
        Log.w("DiaryStorage", "stall " + call.getString("what", ""));
        call.resolve();
    }

    @PluginMethod
    public void read(PluginCall call) {
        String store = call.getString("store", null);
        String id = call.getString("key", null);
        if (store == null) {
            call.reject("Missing store", null, null, null);
            return;
        }
        // Reads are discardable, so they are dropped if a begin() arrives before they start; a
        // null key reads the whole store.
        perform(call, "read", true, new TaggedCallback(this, store, id, 0));
    }

    /** The read action that TaggedCallback runs: the store's rows, with the flags of a set-aside database. */
    public static JSObject readStore(DiaryStoragePlugin plugin, String store, String id) throws Exception {
        // data() runs first because it may open the database, set it aside and raise the flags
        // read below.
        SecretKey key = plugin.data();
        JSObject r = new JSObject();
        r.put("rows", plugin.rows(key, store, id));
        if (plugin.orphaned) {
            plugin.orphaned = false;
            r.put("orphaned", true);
        }
        if (plugin.corruptReset) {
            plugin.corruptReset = false;
            r.put("corruptReset", true);
        }
        return r;
    }

    @PluginMethod
    public void write(PluginCall call) {
        JSArray changes = call.getArray("changes");
        if (changes == null) {
            call.reject("Missing changes", null, null, null);
            return;
        }
        // Writes are not discardable: they run even if the page changed while they waited.
        perform(call, "write", false, () -> {
            // The data key must be obtained before beginTransaction, because data() refuses to run
            // inside a transaction since it may insert into the keys table.
            SecretKey key = data();
            SQLiteDatabase db = db();
            phase("write");
            db.beginTransaction();
            try {
                for (int i = 0; i < changes.length(); ++i) {
                    JSONObject c = changes.getJSONObject(i);
                    String s = c.getString("store");
                    // A clear entry deletes the whole store and drops every cached value whose
                    // cache key starts with the store name.
                    if (c.optBoolean("clear", false)) {
                        db.execSQL("DELETE FROM records WHERE store=?", new Object[] { s });
                        plain.removeWithPrefix(s);
                        continue;
                    }
                    String id = c.getString("key");
                    // An entry with no value deletes one record and subtracts its size from the
                    // cache total.
                    if (!c.has("value")) {
                        db.execSQL("DELETE FROM records WHERE store=? AND id=?", new Object[] { s, id });
                        CacheEntry removed = plain.entries.remove(ByteCache.makeKey(s, id));
                        if (removed != null) {
                            plain.totalSize -= removed.size;
                        }
                        continue;
                    }
                    String value = c.getString("value");
                    // Rewriting only changed values keeps the stored ciphertext and its cache
                    // entry as they were when the value is the same.
                    if (!unchanged(s, id, value)) {
                        db.execSQL(
                            "INSERT OR REPLACE INTO records(store,id,value) VALUES(?,?,?)",
                            new Object[] { s, id, encrypt(key, s, id, value) }
                        );
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return new JSObject();
        });
    }

    @PluginMethod
    public void identity(PluginCall call) {
        String value = call.getString("value", null);
        // Only the read form (no value given) is discardable; setting the identity always runs.
        perform(call, "identity", value == null, () -> {
            SecretKey key = data();
            String result = value;

            if (value != null) {
                phase("write");
                db().execSQL(
                    "INSERT OR REPLACE INTO records(store,id,value) VALUES('system','identity',?)",
                    new Object[] { encrypt(key, "system", "identity", value) }
                );
            } else {
                JSArray rows = rows(key, "system", "identity");
                // The identity is stored as an ordinary record in the reserved "system" store; an
                // empty result becomes JSON null.
                result = rows.length() == 0 ? null : rows.getJSONObject(0).getString("value");
            }

            JSObject r = new JSObject();
            r.put("value", result == null ? JSONObject.NULL : result);
            return r;
        });
    }

    @Override
    public void handleOnDestroy() {
        // Queued behind any pending actions; shutdown still lets queued tasks finish but refuses
        // new ones.
        serial.execute(new DiaryStorageTask(this, 0));
        serial.shutdown();
    }

    /**
     * Drops cached cleartext and both keys and closes the database, so a later open starts from
     * the files and keystore again.
     */
    static void handleDestroyTask(DiaryStoragePlugin plugin) {
        plugin.plain.entries.clear();
        plugin.plain.totalSize = 0;
        plugin.data = null;
        plugin.master = null;
        if (plugin.database != null) {
            plugin.database.close();
            plugin.database = null;
        }
    }

    @Override
    public void load() {
        serial.execute(new DiaryStorageTask(this, 1));
    }

    /**
     * Unwraps the data key ahead of the first call; failures are ignored here and surface again
     * when a real action calls data().
     */
    static void handleCreateTask(DiaryStoragePlugin plugin) {
        if (plugin.data != null) return;
        plugin.task = "read";
        plugin.phase("start");
        try {
            plugin.data();
        } catch (Exception ignored) {
        } finally {
            plugin.task = "none";
            plugin.phase("idle");
        }
    }

    /** Runs the action on the serial executor; discardable actions queued before the last begin() are rejected. */
    private void perform(PluginCall call, String work, boolean discardable, StorageAction action) {
        // The generation is captured now, at queue time, not when the action starts.
        int generation = page;
        queued.incrementAndGet();
        serial.execute(() -> {
            queued.decrementAndGet();
            if (discardable && generation != page) {
                call.reject("Diary storage could not complete the operation", "STALE", null, null);
                return;
            }
            running = generation;

            task = work;
            phase("start");
            try {
                call.resolve(action.run());
            } catch (Exception e) {
                // The phase recorded at failure goes into the error info, so the caller can tell
                // whether opening, unwrapping or decrypting failed.
                call.reject("Diary storage could not complete the operation", StorageException.describeError(e), null, StorageException.toErrorInfo(phase, e));
            } finally {
                // Reset in finally so status() never reports a finished action as running.
                running = -1;

                task = "none";
                phase("idle");
            }
        });
    }

    private void phase(String next) {
        phase = next;
        since = SystemClock.elapsedRealtime();
    }

    private boolean stale() {
        // True once begin() has been called after the running action was queued.
        return running != page;
    }

    private String decrypt(SecretKey key, String store, String recordKey, byte[] wrapped, List<EncryptedPayload> q) throws Exception {
        // Cache lookup by the sealed bytes as well as store and key.
        String cached = plain.get(wrapped, store, recordKey);
        if (cached != null) return cached;
        String value;
        // The data key is tried first; a tag mismatch means the row is not sealed with it, and if
        // the keystore key also fails the exception propagates.
        try {
            value = new String(open(key, store + "/" + recordKey, wrapped), StandardCharsets.UTF_8);
        } catch (AEADBadTagException e) {
            // Older rows were sealed with the keystore key; queue them to be re-sealed with the data key.
            phase("legacy");
            value = new String(open(master(), store + "/" + recordKey, wrapped), StandardCharsets.UTF_8);
            q.add(new EncryptedPayload(store, recordKey, value, wrapped));
        }
        // Cached under the bytes actually read, so a legacy row keeps matching until it is
        // re-sealed.
        plain.put(store, recordKey, value, wrapped);
        return value;
    }

    private File file() {
        return new File(getContext().getNoBackupFilesDir(), "diary.sqlite");
    }

    private boolean unchanged(String store, String key, String value) throws Exception {
        try (Cursor cursor = db().rawQuery(
                "SELECT value FROM records WHERE store=? AND id=?",
                new String[] { store, key })) {
            // Without a row, or when the cache has no cleartext for the stored bytes, the value
            // counts as changed and is rewritten.
            return cursor.moveToFirst() && value.equals(plain.get(cursor.getBlob(0), store, key));
        }
    }

    private byte[] encrypt(SecretKey key, String store, String recordKey, String value) throws Exception {
        byte[] wrapped = seal(key, store + "/" + recordKey, value.getBytes(StandardCharsets.UTF_8));
        plain.put(store, recordKey, value, wrapped);
        return wrapped;
    }

    private static byte[] open(SecretKey key, String aad, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Layout is a 12-byte IV followed by ciphertext and 128-bit tag, as produced by seal().
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOf(data, 12)));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        return cipher.doFinal(Arrays.copyOfRange(data, 12, data.length));
    }

    private SecretKey master() throws Exception {
        // Cached for the plugin's life; handleDestroyTask clears it.
        if (master != null) return master;
        phase("keystore");
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        if (store.containsAlias(ALIAS)) {
            master = (SecretKey) store.getKey(ALIAS, null);
            return master;
        }
        // A database without its keystore key can no longer be read.
        if (file().exists()) setAsideOrphan();
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(
                ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        master = generator.generateKey();
        return master;
    }

    private SecretKey data() throws Exception {
        if (data != null) return data;
        // master() comes before db() because it may set the old database aside, which
        // setAsideOrphan refuses once a connection is open.
        SecretKey master = master();
        SQLiteDatabase db = db();
        if (db.inTransaction())
            throw new IllegalStateException("Data key outside a transaction only");
        phase("unwrap");
        try (Cursor cursor = db.rawQuery("SELECT value FROM keys WHERE id='data'", null)) {
            if (cursor.moveToFirst()) {
                // The data key row is authenticated with "keys/data" as associated data, so it
                // cannot be swapped with a record row.
                data = new SecretKeySpec(open(master, "keys/data", cursor.getBlob(0)), "AES");
                return data;
            }
        }
        // No stored key: a fresh 256-bit key is drawn, sealed with the keystore key and inserted.
        byte[] raw = new byte[32];
        RANDOM.nextBytes(raw);
        db.execSQL("INSERT INTO keys(id,value) VALUES('data',?)", new Object[] { seal(master, "keys/data", raw) });
        data = new SecretKeySpec(raw, "AES");
        return data;
    }

    private static byte[] seal(SecretKey key, String aad, byte[] cleartext) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The data key is a software SecretKeySpec and needs a random IV supplied here.
        if (key instanceof SecretKeySpec) {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        } else {
            // Keystore keys generate their own IV.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        byte[] ciphertext = cipher.doFinal(cleartext);
        byte[] iv = cipher.getIV();
        // Output is IV followed by ciphertext with tag, the layout open() splits at byte 12.
        byte[] result = Arrays.copyOf(iv, iv.length + ciphertext.length);
        System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);
        return result;
    }

    private SQLiteDatabase db() throws Exception {
        if (database != null) return database;
        try {
            return openDb();
        } catch (SQLiteDatabaseCorruptException e) {
            // Corruption is recovered only on a first open of an existing file; otherwise it is
            // rethrown.
            if (database != null || !file().exists()) throw e;
            setAsideCorrupt();
            // After the files are moved aside this creates a fresh, empty database.
            return openDb();
        }
    }

    private void setAsideOrphan() throws Exception {
        // Refuses to move files from under an open connection.
        if (database != null) throw new StorageException(1);
        setAsideFiles(getContext().getNoBackupFilesDir(), "diary.orphan");
        orphaned = true;
    }

    private void setAsideCorrupt() throws Exception {
        if (database != null) throw new SQLiteDatabaseCorruptException("Diary database is corrupt");
        setAsideFiles(getContext().getNoBackupFilesDir(), "diary.corrupt");
        // The old data key lived in the moved database, so cached cleartext and the key are
        // dropped and a new key is made on the next data() call.
        plain.entries.clear();
        plain.totalSize = 0;
        data = null;
        corruptReset = true;
    }

    public static void setAsideFiles(File dir, String target) throws IOException {
        File out = new File(dir, target);
        // Clears any earlier set-aside copy first, so only the latest one is kept.
        File[] old = out.listFiles();
        if (old != null) for (File p : old) p.delete();
        if (!out.isDirectory() && !out.mkdir()) throw new IOException("Set-aside directory");
        for (String name : DB_FILES) {
            File source = new File(dir, name);
            // Files that do not exist are skipped; a failed rename stops the move with an
            // IOException.
            if (source.exists() && !source.renameTo(new File(out, name)))
                throw new IOException("Set-aside move");
        }
    }

    private SQLiteDatabase openDb() throws Exception {
        phase("open");
        File marker = new File(getContext().getNoBackupFilesDir(), MARKER);
        // A marker without a database means a database created before is gone, which is reported
        // rather than silently recreated.
        if (marker.exists() && !file().exists()) throw new StorageException(2);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
            file().getPath(),
            null,
            marker.exists() ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.CREATE_IF_NECESSARY,
            new CorruptionHandler()
        );
        try {
            int version = db.getVersion();
            // Versions above 1 are refused, so a newer schema is never opened by this code.
            if (version != 0 && version != 1) throw new StorageException(3);
            // On an existing database the records table must have store, id and value columns;
            // column 1 of table_info is the name.
            if (marker.exists() || version == 1) {
                boolean store = false, id = false, value = false;
                try (Cursor cursor = db.rawQuery("PRAGMA table_info(records)", null)) {
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(1);
                        store |= "store".equals(name);
                        id |= "id".equals(name);
                        value |= "value".equals(name);
                    }
                }
                if (!store || !id || !value) throw new StorageException(4);
            } else {
                // Fresh install: no marker and version 0, so the table is created and the version
                // becomes 1 below.
                db.execSQL("CREATE TABLE IF NOT EXISTS records (store TEXT NOT NULL, id TEXT NOT NULL, value BLOB NOT NULL, PRIMARY KEY(store,id))");
            }
            db.enableWriteAheadLogging();
            db.execSQL("PRAGMA synchronous=FULL");
            if (version == 0) db.setVersion(1);
            boolean keys = false;
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name='keys'", null)) {
                keys = cursor.moveToFirst();
            }
            if (!keys)
                db.execSQL("CREATE TABLE IF NOT EXISTS keys (id TEXT PRIMARY KEY, value BLOB NOT NULL)");
            // The marker byte is synced to disk before the database is published.
            if (!marker.exists())
                try (FileOutputStream out = new FileOutputStream(marker)) {
                    out.write(1);
                    out.getFD().sync();
                }
            // The field is set only after every step succeeded, so a failed open leaves database
            // null and db() may retry.
            database = db;
            return db;
        } catch (Exception e) {
            // Any failure closes the half-opened connection before rethrowing.
            db.close();
            throw e;
        }
    }

    /**
     * Ignores its argument and always throws the corruption exception type that db() recovers from
     * on a first open.
     */
    static void failOpen(SQLiteDatabase db) {
        throw new SQLiteDatabaseCorruptException("Diary database is corrupt");
    }

    private JSArray rows(SecretKey key, String store, String recordKey) throws Exception {
        JSArray array = new JSArray();
        List<EncryptedPayload> queue = new ArrayList<>();
        // A null record key selects every row of the store; otherwise one id.
        String sql = "SELECT id,value FROM records WHERE store=?".concat(recordKey == null ? "" : " AND id=?");
        try (Cursor cursor = db().rawQuery(sql, recordKey == null ? new String[] { store } : new String[] { store, recordKey })) {
            phase("rows");
            // Checked before each row, so a begin() during a long read stops decryption early.
            while (!stale() && cursor.moveToNext()) {
                JSObject row = new JSObject();
                row.put("key", cursor.getString(0));
                row.put("value", decrypt(key, store, cursor.getString(0), cursor.getBlob(1), queue));
                array.put(row);
            }
        }
        // Legacy rows decoded so far are re-sealed even when the read is then abandoned as stale.
        reseal(key, queue);
        if (stale()) throw new StorageException(6);
        return array;
    }

    private void reseal(SecretKey key, List<EncryptedPayload> q) {
        if (q.isEmpty()) return;
        phase("reseal");
        try {
            database.beginTransaction();
            try {
                for (EncryptedPayload payload : q)
                    database.execSQL(
                        "UPDATE records SET value=? WHERE store=? AND id=? AND value=?",
                        new Object[] {
                            encrypt(key, payload.store, payload.recordKey, payload.value),
                            payload.store,
                            payload.recordKey,
                            payload.sealed
                        }
                    );
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }
}

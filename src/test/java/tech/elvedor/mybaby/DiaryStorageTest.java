/*
 * Tests the DiaryStorage plugin through the bridge and some of its helpers directly. It covers
 * reads queued before begin, recovery from a corrupt file or a lost keystore key, resealing rows
 * in the old layout, the naming of storage errors, and the byte cache's eviction. send returns a
 * call id without waiting, and answers reads that call's replies later, which lets a test keep
 * calls pending. WebLayer.data takes a success payload and WebLayer.error a failure payload.
 */
package tech.elvedor.mybaby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;

import org.robolectric.RuntimeEnvironment;

import com.getcapacitor.JSObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RecordingWebView.class })
public class DiaryStorageTest {
    @After
    public void end() {
        WebLayer.stopService();
    }

    private static final String WRITE_A = "{\"changes\":[{\"store\":\"notes\",\"key\":\"a\",\"value\":\"first\"}]}";

    @Test
    public void readQueuedBeforeBeginIsStale() throws Exception {
        WebLayer web = new WebLayer();
        // The plugin instance is fetched from the bridge so that its private serial executor can
        // be reached by reflection.
        DiaryStoragePlugin plugin = (DiaryStoragePlugin) web.activity.getBridge().getPlugin("DiaryStorage").getInstance();
        java.lang.reflect.Field field = DiaryStoragePlugin.class.getDeclaredField("serial");
        field.setAccessible(true);
        CountDownLatch release = new CountDownLatch(1);
        // Holds the serial executor so that the read is still queued when begin arrives.
        ((ExecutorService) field.get(plugin)).execute(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        // send does not wait, so the read and then the write both sit behind the parked task.
        String read = web.send("DiaryStorage", "read", "{\"store\":\"notes\"}");
        String write = web.send("DiaryStorage", "write", WRITE_A);
        WebLayer.data(web.call("DiaryStorage", "begin", "{}"));
        JSONObject status = WebLayer.data(web.call("DiaryStorage", "status", "{}"));
        // status answers while the executor is still held and counts the read and the write as
        // queued.
        assertEquals(2, status.getInt("queued"));
        release.countDown();
        // Once the latch is released the queued calls run, and the read that was queued before
        // begin fails with STALE.
        assertEquals("STALE", WebLayer.error(web.answers(read, 1).get(0)).getString("code"));
        // A write is not discardable and still runs after begin.
        WebLayer.data(web.answers(write, 1).get(0));
    }

    @Test
    public void corruptFileIsSetAsideAndReported() throws Exception {
        WebLayer first = new WebLayer();
        // The first layer writes a row so the database file exists on disk before it is
        // overwritten.
        WebLayer.data(first.call("DiaryStorage", "write", WRITE_A));
        first.controller.pause().stop().destroy();
        File dir = RuntimeEnvironment.getApplication().getNoBackupFilesDir();
        // The write-ahead log and shared-memory files are deleted, so only the overwritten main
        // file is left to open.
        for (String name : new String[] { "diary.sqlite-wal", "diary.sqlite-shm" }) new File(dir, name).delete();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "diary.sqlite"))) {
            // The text is 56 characters repeated 100 times, 5600 bytes with no SQLite header,
            // written over the database file.
            out.write("this is not a database, only some text that fills a page".repeat(100).getBytes(StandardCharsets.UTF_8));
        }
        WebLayer web = first.restart();
        JSONObject read = WebLayer.data(web.call("DiaryStorage", "read", "{\"store\":\"notes\"}"));
        // The first read after the reset reports corruptReset, and the store is empty.
        assertTrue(read.getBoolean("corruptReset"));
        assertEquals(0, read.getJSONArray("rows").length());
        // The damaged file is kept under diary.corrupt rather than deleted.
        assertTrue(new File(dir, "diary.corrupt/diary.sqlite").exists());
        // Reported once only.
        assertFalse(WebLayer.data(web.call("DiaryStorage", "read", "{\"store\":\"notes\"}")).has("corruptReset"));
    }

    @Test
    public void databaseWithoutItsKeyIsSetAsideAsOrphaned() throws Exception {
        WebLayer first = new WebLayer();
        WebLayer.data(first.call("DiaryStorage", "write", WRITE_A));
        // The keystore key that sealed the data key is lost.
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // Only the keystore entry goes; the test leaves the database file untouched.
        store.deleteEntry("mybaby-diary-storage-v1");
        WebLayer second = first.restart();
        JSONObject read = WebLayer.data(second.call("DiaryStorage", "read", "{\"store\":\"notes\"}"));
        // The next read reports orphaned with an empty store, and the old file is moved under
        // diary.orphan.
        assertTrue(read.getBoolean("orphaned"));
        assertEquals(0, read.getJSONArray("rows").length());
        File dir = RuntimeEnvironment.getApplication().getNoBackupFilesDir();
        assertTrue(new File(dir, "diary.orphan/diary.sqlite").exists());
    }

    @Test
    public void legacyRowIsReadAndResealedWithTheDataKey() throws Exception {
        WebLayer web = new WebLayer();
        // The first call opens the database and makes both keys.
        WebLayer.data(web.call("DiaryStorage", "identity", "{}"));
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // The keystore master key is fetched to build a row in the old layout, sealed by that key
        // directly.
        SecretKey master = (SecretKey) store.getKey("mybaby-diary-storage-v1", null);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the cipher makes its own, and getIV returns it afterwards.
        cipher.init(Cipher.ENCRYPT_MODE, master);
        // The additional data is store/id, so the tag binds the ciphertext to this row.
        cipher.updateAAD("notes/old".getBytes(StandardCharsets.UTF_8));
        byte[] sealed = cipher.doFinal("legacy".getBytes(StandardCharsets.UTF_8));
        // Old layout: 12 IV bytes, then the ciphertext with its 16-byte tag; the 6 bytes of text
        // give 12 + 6 + 16 = 34 bytes.
        byte[] legacy = new byte[12 + sealed.length];
        System.arraycopy(cipher.getIV(), 0, legacy, 0, 12);
        System.arraycopy(sealed, 0, legacy, 12, sealed.length);
        File file = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), "diary.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // The row is inserted straight through SQLite into the records table, without going
            // through the plugin.
            db.execSQL("INSERT INTO records(store,id,value) VALUES(?,?,?)", new Object[] { "notes", "old", legacy });
        }
        // Reading through the plugin must open the old row and return its text.
        JSONObject read = WebLayer.data(web.call("DiaryStorage", "read", "{\"store\":\"notes\",\"key\":\"old\"}"));
        assertEquals("legacy", read.getJSONArray("rows").getJSONObject(0).getString("value"));
        byte[] resealed;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT value FROM records WHERE store=? AND id=?", new String[] { "notes", "old" })) {
            assertTrue(cursor.moveToFirst());
            resealed = cursor.getBlob(0);
        }
        // The stored blob has changed, so the read wrote the row back.
        assertFalse(java.util.Arrays.equals(legacy, resealed));
        Cipher open = Cipher.getInstance("AES/GCM/NoPadding");
        // The new blob is tried as if it were in the old layout, with the master key: its first 12
        // bytes as IV and the same additional data.
        open.init(Cipher.DECRYPT_MODE, master, new GCMParameterSpec(128, java.util.Arrays.copyOf(resealed, 12)));
        open.updateAAD("notes/old".getBytes(StandardCharsets.UTF_8));
        // The tag check fails, so the row is no longer sealed by the master key in the old layout.
        assertThrows(AEADBadTagException.class, () -> open.doFinal(java.util.Arrays.copyOfRange(resealed, 12, resealed.length)));
    }

    @Test
    public void storageErrorsAreNamed() {
        assertEquals("KEY_MISSING", StorageException.describeError(new StorageException(StorageException.KEY_MISSING)));
        assertEquals("STALE", StorageException.describeError(new StorageException(StorageException.STALE)));
        // A code with no name makes describeError throw NullPointerException, and the test pins
        // that behaviour.
        assertThrows(NullPointerException.class, () -> StorageException.describeError(new StorageException(7)));
        // Corrupt and disk I/O errors are SQLiteException subclasses, yet they get their own names
        // ahead of the general DATABASE one.
        assertEquals("CORRUPT", StorageException.describeError(new SQLiteDatabaseCorruptException()));
        assertEquals("DATABASE_IO", StorageException.describeError(new SQLiteDiskIOException()));
        assertEquals("DATABASE", StorageException.describeError(new SQLiteException()));
        // Cipher failures such as a bad tag map to CRYPTO, plain IOExceptions to IO, and anything
        // else to STORAGE.
        assertEquals("CRYPTO", StorageException.describeError(new AEADBadTagException()));
        assertEquals("IO", StorageException.describeError(new java.io.IOException()));
        assertEquals("STORAGE", StorageException.describeError(new IllegalStateException()));
        // toErrorInfo records the exception's simple class name, the phase passed in, and the
        // number after code in the message, here 522.
        JSObject info = StorageException.toErrorInfo("open", new SQLiteDiskIOException("disk I/O error (code 522 SQLITE_IOERR_SHORT_READ)"));
        assertEquals("SQLiteDiskIOException", info.getString("exception", null));
        assertEquals("open", info.getString("phase", null));
        assertEquals(522, info.optInt("sqlite"));
        // An IOException whose message holds only the fragment (code 5 gets no sqlite field.
        assertFalse(StorageException.toErrorInfo("open", new java.io.IOException("(code 5")).has("sqlite"));
    }

    @Test
    public void byteCacheEvictsLeastRecentlyUsedAndRemovesByTable() {
        ByteCache cache = new ByteCache();
        // Each blob is 1536 KiB: two fit in the cache, and a third forces one out.
        byte[] big = new byte[1536 * 1024];
        cache.put("t", "a", "A", big);
        cache.put("t", "b", "B", big);
        // "a" is used last, so "b" is the least recently used entry when a third one comes in.
        assertEquals("A", cache.get(big, "t", "a"));
        // The third put evicts b, and the total stays within maxSize afterwards.
        cache.put("t", "c", "C", big);
        assertNull(cache.get(big, "t", "b"));
        assertNotNull(cache.get(big, "t", "a"));
        assertTrue(cache.totalSize <= cache.maxSize);
        // A changed blob is a miss and drops the entry.
        assertNull(cache.get(new byte[] { 1 }, "t", "a"));
        // The miss also removes the entry's key from entries, not just returns null.
        assertFalse(cache.entries.containsKey(ByteCache.makeKey("t", "a")));

        ByteCache tables = new ByteCache();
        // Tables ab and abc share the leading characters ab.
        tables.put("ab", "c", "1", new byte[] { 1 });
        tables.put("abc", "d", "2", new byte[] { 2 });
        // Removing table ab must leave table abc alone, so the prefix matches a whole table name,
        // not just its first letters.
        tables.removeWithPrefix("ab");
        assertNull(tables.get(new byte[] { 1 }, "ab", "c"));
        assertEquals("2", tables.get(new byte[] { 2 }, "abc", "d"));
        // totalSize falls back to exactly the size of the one remaining entry, so removal
        // subtracts what it drops.
        assertEquals(tables.entries.get(ByteCache.makeKey("abc", "d")).size, tables.totalSize);
        assertArrayEquals(new byte[] { 2 }, tables.entries.get(ByteCache.makeKey("abc", "d")).data);
    }
}

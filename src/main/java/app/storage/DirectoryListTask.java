/*
 * Runs a two-argument suspend lambda that either lists a directory's children as entries (kind 0)
 * or builds one entry for the path itself. invoke makes a fresh copy through create, storing its
 * first argument as scope, then runs invokeSuspend at once with Unit. Any exception thrown inside
 * either branch's try is returned as a failure inside an Outcome rather than thrown. Callers must
 * therefore unwrap the Outcome to see a PathNotFoundException or an error from entryOf.
 */
package app.storage;

import app.base.Outcome;
import app.base.Unit;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.collections.Iterables;
import app.continuation.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.entries.FileEntries;
import app.functions.CoroutineContextHolder;
import app.result.ResultUtils;
import app.storage.model.PathNotFoundException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

// kind 0 lists the entries of a directory, any other value describes the path itself
public final class DirectoryListTask extends SuspendLambda implements CoroutineContextHolder {
    /**
     * Set by create from invoke's first argument; invokeSuspend never reads it.
     */
    public Object scope;
    public final int kind;
    public final String path;

    public DirectoryListTask(String path, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments, scope and continuation.
        super(2, continuation);
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each copy keeps the path; any kind other than 0 becomes 1, which invokeSuspend treats
        // like every other non-zero kind.
        switch (this.kind) {
            case 0:
                DirectoryListTask task = new DirectoryListTask(this.path, continuation, 0);
                task.scope = obj;
                return task;
            default:
                DirectoryListTask task2 = new DirectoryListTask(this.path, continuation, 1);
                task2.scope = obj;
                return task2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // A failure handed in on resume is rethrown here, outside the try, so it escapes
                // instead of being wrapped.
                ResultUtils.throwOnFailure(obj);
                String str = this.path;
                Object result;
                try {
                    File file = new File(str);
                    // A plain file fails the isDirectory test just as a missing path does, so both
                    // report PathNotFoundException.
                    if (!file.exists() || !file.isDirectory()) {
                        throw new PathNotFoundException(str, null);
                    }
                    File[] files = file.listFiles();
                    // listFiles returns null when the directory cannot be read; that becomes an
                    // empty listing, not an error.
                    Iterable candidates = files != null ? Iterables.asList(files) : EmptyList.INSTANCE;
                    ArrayList existing = new ArrayList();
                    for (Object obj2 : candidates) {
                        if (obj2 != null) {
                            existing.add(obj2);
                        }
                    }
                    // The entry list is presized to the filtered count, so three children give
                    // capacity 3 and three entries in listFiles order. result is set before
                    // filling, so if entryOf fails midway the catch replaces it with the failure.
                    ArrayList entries = new ArrayList(CollectionUtils.collectionSizeOrDefault(existing));
                    result = entries;
                    Iterator it = existing.iterator();
                    while (it.hasNext()) {
                        entries.add(FileEntries.entryOf((File) it.next()));
                    }
                } catch (Throwable th) {
                    result = ResultUtils.failure(th);
                }
                return new Outcome(result);
            default:
                ResultUtils.throwOnFailure(obj);
                String str2 = this.path;
                Object result2;
                try {
                    File file2 = new File(str2);
                    // Only existence is checked here, so a file and a directory each yield one
                    // entry.
                    if (!file2.exists()) {
                        throw new PathNotFoundException(str2, null);
                    }
                    result2 = FileEntries.entryOf(file2);
                } catch (Throwable th2) {
                    result2 = ResultUtils.failure(th2);
                }
                return new Outcome(result2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((DirectoryListTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DirectoryListTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
        }
    }
}

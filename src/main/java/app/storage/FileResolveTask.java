/*
 * Runs FileEntries.resolve for path and location inside a two-argument suspend lambda, passing
 * true for kind 0 and false for any other kind. Whatever resolve returns is wrapped in an Outcome.
 * invoke builds a fresh task through create and runs invokeSuspend immediately with Unit. Unlike
 * the directory and copy tasks, this one keeps no scope and catches nothing, so an exception from
 * resolve propagates to the caller.
 */
package app.storage;

import app.base.Outcome;
import app.base.Unit;
import app.continuation.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.entries.FileEntries;
import app.functions.CoroutineContextHolder;
import app.result.ResultUtils;
import app.storage.model.StorageLocation;

public final class FileResolveTask extends SuspendLambda implements CoroutineContextHolder {
    public final int kind;
    public final String path;
    public final StorageLocation location;

    public FileResolveTask(String path, StorageLocation location, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.path = path;
        this.location = location;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The scope argument is dropped; only path, location and a kind set to 0 or 1 are carried
        // over.
        switch (this.kind) {
            case 0:
                StorageLocation location = this.location;
                return new FileResolveTask(this.path, location, continuation, 0);
            default:
                StorageLocation location2 = this.location;
                return new FileResolveTask(this.path, location2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // A failed resume value is rethrown before resolve runs.
                ResultUtils.throwOnFailure(obj);
                return new Outcome(FileEntries.resolve(this.path, this.location, true));
            default:
                ResultUtils.throwOnFailure(obj);
                return new Outcome(FileEntries.resolve(this.path, this.location, false));
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((FileResolveTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FileResolveTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
        }
    }
}

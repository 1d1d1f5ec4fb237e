/*
 * Copies a directory tree (kind 0) or a single file (any other kind) from sourcePath to targetPath
 * inside a two-argument suspend lambda. invoke clones the task through create and runs
 * invokeSuspend straight away with Unit. Each branch validates the paths in a fixed order, so the
 * first failing check decides which exception is reported. Every exception from that point is
 * returned as a failure in an Outcome, and success returns Unit. Equal source and target paths
 * skip all work and succeed.
 */
package app.storage;

import app.base.Outcome;
import app.base.Unit;
import app.continuation.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.files.FileOps;
import app.functions.CoroutineContextHolder;
import app.result.ResultUtils;
import app.storage.model.CopyFailedException;
import app.storage.model.InvalidTargetException;
import app.storage.model.ParentNotFoundException;
import app.storage.model.PathNotFoundException;
import app.storage.model.TargetIsDirectoryException;

import java.io.File;

// kind 0 handles directories, any other value single files
public final class FileCopyMoveTask extends SuspendLambda implements CoroutineContextHolder {
    /**
     * Set by create from invoke's first argument; the copy logic never reads it.
     */
    public Object scope;
    public final int kind;
    public final String sourcePath;
    public final String targetPath;

    public FileCopyMoveTask(String sourcePath, String targetPath, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Both paths are kept; a kind other than 0 becomes 1, which still selects the single-file
        // branch.
        switch (this.kind) {
            case 0:
                String str = this.targetPath;
                FileCopyMoveTask task = new FileCopyMoveTask(this.sourcePath, str, continuation, 0);
                task.scope = obj;
                return task;
            default:
                String str2 = this.targetPath;
                FileCopyMoveTask task2 = new FileCopyMoveTask(this.sourcePath, str2, continuation, 1);
                task2.scope = obj;
                return task2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                String source = this.sourcePath;
                String target = this.targetPath;
                Object result;
                try {
                    File file = new File(source);
                    File targetFile = new File(target);
                    // File.equals compares the paths as given, not resolved locations, so
                    // identical strings succeed with no disk access.
                    if (!file.equals(targetFile)) {
                        if (!file.exists()) {
                            throw new PathNotFoundException(source, null);
                        }
                        // A directory copy needs a non-file source and a non-file target; a file
                        // on either side fails with InvalidTargetException.
                        if (file.isFile() || targetFile.isFile()) {
                            throw new InvalidTargetException();
                        }
                        File parentFile = targetFile.getParentFile();
                        // A target with no parent component skips this check; otherwise the parent
                        // must already exist, since nothing here creates it.
                        if (parentFile != null && !parentFile.exists()) {
                            throw new ParentNotFoundException();
                        }
                        // With both file and directory ruled out, copyDirectory only runs when the
                        // target is neither a file nor a directory.
                        if (targetFile.isDirectory()) {
                            throw new TargetIsDirectoryException(target);
                        }
                        // copyDirectory reports success as a boolean; false becomes
                        // CopyFailedException.
                        if (!FileOps.copyDirectory(file, targetFile)) {
                            throw new CopyFailedException(null);
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultUtils.failure(th);
                }
                return new Outcome(result);
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                String source = this.sourcePath;
                String target = this.targetPath;
                Object result;
                try {
                    File file = new File(source);
                    File targetFile = new File(target);
                    if (!file.equals(targetFile)) {
                        if (!file.exists()) {
                            throw new PathNotFoundException(source, null);
                        }
                        // Mirrors the directory branch: a directory on either side is invalid for
                        // a single-file copy.
                        if (file.isDirectory() || targetFile.isDirectory()) {
                            throw new InvalidTargetException();
                        }
                        File parentFile = targetFile.getParentFile();
                        if (parentFile != null && !parentFile.exists()) {
                            throw new ParentNotFoundException();
                        }
                        // The true flag is passed straight to FileOps.copyFile; success is judged
                        // afterwards only by whether the target exists.
                        FileOps.copyFile(file, targetFile, true);
                        if (!targetFile.exists()) {
                            throw new CopyFailedException(null);
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultUtils.failure(th);
                }
                return new Outcome(result);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((FileCopyMoveTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FileCopyMoveTask) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
        }
    }
}

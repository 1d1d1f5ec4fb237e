/*
 * Static Java wrappers for Kotlin's recursive and single-file copies.
 */
package app.files

import java.io.File

/** Kotlin's file copies. */
object FileOps {
    @JvmStatic
    fun copyDirectory(source: File, target: File): Boolean = source.copyRecursively(target)

    /**
     * copyTo throws FileAlreadyExistsException when the target exists and overwrite is false; with
     * overwrite set, it deletes the target first.
     */
    @JvmStatic
    fun copyFile(source: File, target: File, overwrite: Boolean) {
        source.copyTo(target, overwrite)
    }
}

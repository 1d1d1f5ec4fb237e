/*
 * Packs many small deferred actions into one no-argument function class. The constructor's kind
 * picks a branch of invoke, and that branch casts target to the type it expects, so a wrong kind
 * and target pairing fails with ClassCastException only when invoked. Branches either build a
 * value, such as a database helper, version data, a metadata map, a URL, certificates or an array,
 * or run a side effect and return Unit. DatabaseHolder uses kind 0 as its lazy initializer. Any
 * kind not listed, such as 18, reaches the else branch.
 */
package app.sqlite

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import app.auth.CredentialRequest
import app.common.AppUpdateComponent
import app.common.Releasable
import app.compat.PackageFlags
import app.device.AppVersionSource
import app.device.VersionNameSource
import app.filestore.ActiveFiles
import app.http.SecureConnection
import app.meta.Descriptor
import app.reactive.TimeoutObserver
import app.review.ReviewComponent
import app.sdk.SdkTypes
import app.signal.Signal
import app.stats.AppVersion
import app.stats.StatsUploader
import app.storage.HelperHolder
import app.store.StoreEntry
import app.tasks.TaskOwner
import app.values.ValueSource
import app.work.WorkerHolder
import java.io.File
import java.net.URI
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Lambda

/**
 * A shared no-argument function: [kind] selects the work to do and [target] is the object it works on.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The extra argument is dropped, so this builds the same object as the two-argument
     * constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Creates the open helper of a DatabaseHolder on first use.
            val holder = target as DatabaseHolder
            val context = holder.context
            val name = holder.databaseName
            // A null name always takes the second branch, so it is never joined into a file path.
            val helper: SQLiteOpenHelper = if (name != null && holder.useNoBackupDir) {
                FrameworkOpenHelper(
                    context,
                    File(context.noBackupFilesDir, name).absolutePath,
                    ErrorHandler(),
                    holder.callback,
                    holder.allowDataLossOnRecovery,
                )
            } else {
                FrameworkOpenHelper(
                    context,
                    holder.databaseName,
                    ErrorHandler(),
                    holder.callback,
                    holder.allowDataLossOnRecovery,
                )
            }
            // Applies the flag recorded before the helper existed, so earlier calls to
            // setWriteAheadLoggingEnabled are not lost.
            helper.setWriteAheadLoggingEnabled(holder.writeAheadLogging)
            helper
        }
        1 -> {
            (target as AppUpdateComponent).module.provider
            val sdkType = SdkTypes.nameOf(1)
            mapOf(
                "sdkName" to "ru.rustore.sdk:appupdate",
                "sdkType" to sdkType,
                "sdkVersion" to "10.5.1",
            )
        }
        2 -> {
            val context = (target as VersionNameSource).context as Context
            // Any exception from the package lookup turns into a null result instead of
            // propagating.
            runCatching {
                val packageManager: PackageManager = context.packageManager
                val packageName: String = context.packageName
                val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(packageName, PackageFlags.none())
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
                // The version name can itself be null, which is also returned as is.
                packageInfo.versionName
            }.getOrNull()
        }
        // Returns the target unchanged; the cast to List is unchecked for element types.
        3 -> target as List<*>
        4 -> {
            (target as Releasable).release()
            Unit
        }
        5 -> {
            (target as TaskOwner).task.run()
            Unit
        }
        6 -> {
            val writableDatabase: SQLiteDatabase =
                ((target as HelperHolder).helper as SQLiteOpenHelper).getWritableDatabase()
            // Turns on write-ahead logging on the writable database before handing it back.
            writableDatabase.enableWriteAheadLogging()
            writableDatabase
        }
        7 -> {
            val context = (target as AppVersionSource).context as Context
            runCatching {
                val packageManager: PackageManager = context.packageManager
                val packageName: String = context.packageName
                val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(packageName, PackageFlags.none())
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
                // A missing version name throws here, inside runCatching, so the branch yields
                // null rather than an AppVersion with no name.
                val versionName = requireNotNull(packageInfo.versionName)
                AppVersion(versionName)
            }.getOrNull()
        }
        8 -> {
            ((target as WorkerHolder).worker as StatsUploader).upload()
            Unit
        }
        // The leading slash makes the path absolute, so it replaces any path on the base and keeps
        // only its scheme and host.
        9 -> URI("https://stats-dg.rustore.ru").resolve("/v1/send_custom_event_batch").toURL()
        10 -> {
            // Throws NullPointerException when no session exists; each certificate is cast, so a
            // non-X509 entry throws ClassCastException.
            val session = (target as SecureConnection).session!!
            session.certificates().map { it as X509Certificate }
        }
        11 -> {
            (target as CredentialRequest).fail(
                GetCredentialUnsupportedException("Your device doesn't support credential manager"),
            )
            Unit
        }
        // Makes an array as long as the descriptor array, every slot null; three descriptors give
        // three nulls.
        12 -> arrayOfNulls<StoreEntry>((target as Array<Descriptor>).size)
        13 -> {
            (target as Signal).complete()
            Unit
        }
        14 -> {
            val observer = target as TimeoutObserver
            // getAndSet(null) clears the pending item, so only one caller can take and cancel it
            // before the error is sent.
            observer.pending.getAndSet(null)?.cancel()
            observer.onError(TimeoutException("No value after timeout 20000 ${TimeUnit.MILLISECONDS}"))
            Unit
        }
        15 -> {
            (target as ReviewComponent).module.provider
            val sdkType = SdkTypes.nameOf(1)
            mapOf(
                "sdkName" to "ru.rustore.sdk:review",
                "sdkType" to sdkType,
                "sdkVersion" to "10.5.1",
            )
        }
        16 -> {
            val file = target as File
            // Removal happens under the shared lock so it cannot interleave with other code that
            // changes the path set under the same lock.
            synchronized(ActiveFiles.lock) {
                ActiveFiles.paths.remove(file.absolutePath)
            }
            Unit
        }
        17 -> (target as ValueSource).load()
        else -> {
            // The file comes from calling target; check throws IllegalStateException unless the
            // extension matches, so "a.preferences_pb" passes and "a.pb" fails.
            val file = (target as () -> Any?).invoke() as File
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file.absoluteFile
        }
    }
}

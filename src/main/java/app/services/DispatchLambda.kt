/*
 * A zero-argument function whose behaviour is chosen by kind. Receiver and argument are cast to
 * whatever types that branch expects, so a mismatched pair fails with ClassCastException only when
 * invoke runs. The branches build metrics events and wire an EventRepository. One branch stores an
 * event in SQLite and arranges the daily send job. Others finish a job, detach a constraint
 * listener, forward a subscription, run WorkManager work, or resolve preference storage. Any kind
 * outside 0 to 11 falls through to unbinding a service connection.
 */
package app.services

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.ServiceConnection
import android.database.sqlite.SQLiteDatabase
import android.os.PersistableBundle

import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

import androidx.work.impl.constraints.ConstraintListener
import java.io.File
import java.util.UUID

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import app.media.TaskRunnable

import binding.ServiceBinding
import core.MetricsDispatcher
import datastore.DataStoreDelegate
import dispatchers.TaskDispatchers
import eventstore.EventRepository
import eventstore.EventSender
import eventstore.EventSource
import eventstore.JobSchedulerContext
import eventstore.MetricsModule
import eventstore.SendCallback
import jobs.SendEventsAction
import mapping.EventMapper
import metrics.MetricsEvent
import metrics.MetricsException
import app.events.TrackerHolder
import observers.LambdaObserver
import operators.TaskOperators
import provider.SdkInfoComponents
import provider.SdkInfoModel
import serialization.MetricsEventSerializer
import storage.DatabaseHelper
import tasks.CallableTask
import tasks.SubscribeOnTask
import tasks.TaskObserver
import util.IdFormat

import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService

/**
 * kind is fixed at construction and alone selects the branch; arity 0 matches Function0, so
 * callers invoke it with no arguments.
 */
class DispatchLambda(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Copies only name and params from the model into a new MetricsEvent; receiver is
                // not used in this branch.
                val metricsEvent = argument as MetricsEventModel
                return MetricsEvent(metricsEvent.name, metricsEvent.params)
            }
            1 -> {
                // Receiver must be a ProviderClient and argument a ServiceConnection; the
                // connection is unbound from the client's context.
                ServiceBinding.unbindSafely(
                    (receiver as ProviderClient).context,
                    argument as ServiceConnection
                )
                return Unit
            }
            2 -> {
                val plugin = receiver as MetricsModule
                val parsing = plugin.eventSource
                // The module's eventSource is wrapped with an EventMapper(18) and paired with a
                // JobSchedulerContext on the given Context. eventSender.value is read here, so the
                // sender is resolved when the repository is created.
                val sdkVersionParser = EventSource(parsing, EventMapper(18))
                val context = argument as Context
                val deviceInfoParser = JobSchedulerContext(context)
                val payloadParser = plugin.eventSender
                val baseSDKExceptionParser = EventRepository(
                    sdkVersionParser,
                    deviceInfoParser,
                    payloadParser.value as EventSender,
                    plugin.userIdStore
                )
                return baseSDKExceptionParser
            }
            3 -> {
                val client = receiver as MetricsDispatcher
                val eventSource = client.eventSource as EventSource
                val metricsEvent = argument as MetricsEvent
                val localSource = eventSource.source as EventSource
                // A fresh random UUID keys the row and is also what the failure message reports.
                val uuid = UUID.randomUUID().toString()
                // The event is serialized to a string and stored as UTF-8 bytes in the
                // metrics_event column.
                val bytes = MetricsEventSerializer.serialize(metricsEvent).toByteArray(Charsets.UTF_8)
                val database = (localSource.source as DatabaseHelper).database as Lazy<*>
                val values = ContentValues()
                values.put("uuid", uuid)
                values.put("metrics_event", bytes)
                // Insert and trim share one non-exclusive transaction. setTransactionSuccessful is
                // reached only after both statements, so a failing trim rolls back the insert too.
                // The finally ends the transaction on both paths.
                val insert = try {
                    (database.value as SQLiteDatabase).beginTransactionNonExclusive()
                    val rowId = (database.value as SQLiteDatabase).insert("metrics_event_table", null, values)
                    // Keep only the newest 1000 stored events
                    (database.value as SQLiteDatabase)
                        .execSQL("DELETE FROM metrics_event_table\nWHERE _id NOT IN (\n    SELECT _id FROM metrics_event_table\n    ORDER BY _id DESC LIMIT 1000\n)")
                    (database.value as SQLiteDatabase).setTransactionSuccessful()
                    rowId
                } catch (e: Throwable) {
                    // Any failure here, including SQL errors, reaches the caller wrapped in
                    // MetricsException.
                    throw MetricsException(e)
                } finally {
                    (database.value as SQLiteDatabase).endTransaction()
                }
                // SQLiteDatabase.insert signals failure by returning -1 rather than throwing, so
                // that case is turned into a MetricsException here.
                if (insert == -1L) {
                    throw MetricsException("Saving error " + IdFormat.format(uuid), null)
                }
                // Once jobScheduled is true, later saves on this client skip both the immediate
                // send and all JobScheduler work.
                if (!client.jobScheduled) {
                    // Starts a send of stored events on the background dispatcher right away;
                    // SendCallback(client, 0) and SendCallback(client, 1) are the two handlers
                    // given to LambdaObserver.
                    val task = TaskOperators.subscribeOn(
                        CallableTask(SendEventsAction(8, client)),
                        TaskDispatchers.background()
                    )
                    task.subscribe(LambdaObserver(SendCallback(client, 0), SendCallback(client, 1)))
                    val context = (client.scheduler as JobSchedulerContext).context
                    val jobScheduler: JobScheduler = context.getSystemService(JobScheduler::class.java)!!
                    // A pending job with id 88123556 whose extras carry job_config_version 1 or
                    // higher counts as current, so the flag is set and nothing is rescheduled. A
                    // missing job, or one whose version is older or absent (read as 0), falls
                    // through and gets scheduled anew.
                    val jobOrNull = jobScheduler.allPendingJobs.firstOrNull { it.id == 88123556 }
                    var version = 0
                    if (jobOrNull != null && jobOrNull.extras.getInt("job_config_version", 0) >= 1) {
                        client.jobScheduled = true
                        return Unit
                    }
                    val component = ComponentName(
                        context,
                        SendMetricsEventJobService::class.java
                    )
                    // pending_jobs_count is the number of pending jobs that target
                    // SendMetricsEventJobService before scheduling. For example, one older-version
                    // job gives 1 and an empty list gives 0. The ++count < 0 check throws only if
                    // the count wraps past Int.MAX_VALUE.
                    val pendingJobs = jobScheduler.allPendingJobs
                    if (pendingJobs.isEmpty()) {
                        version = 0
                    } else {
                        var count = 0
                        for (job in pendingJobs) {
                            if (job.service == component && ++count < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                        version = count
                    }
                    val builder = JobInfo.Builder(88123556, component)
                    // 1440 minutes is 86,400,000 ms, so the job repeats once a day.
                    val period = Integer.parseInt("1440").toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                    // Network type 1 is JobInfo.NETWORK_TYPE_ANY, and setPersisted keeps the job
                    // across device reboots.
                    val jobInfo = builder
                        .setPeriodic(period)
                        .setRequiredNetworkType(1)
                        .setPersisted(true)
                        .setExtras(
                            PersistableBundle().apply {
                                putInt("pending_jobs_count", version)
                                putInt("job_config_version", 1)
                            }
                        )
                        .build()
                    // Scheduling with an id already in use replaces the pending job with that id;
                    // the flag is set only after schedule returns.
                    jobScheduler.schedule(jobInfo)
                    client.jobScheduled = true
                }
                return Unit
            }
            4 -> {
                val service = receiver as SendMetricsEventJobService
                val jobParameters = argument as JobParameters
                // When j is false the job is finished without asking JobScheduler to reschedule
                // it; when j is true nothing happens here.
                if (!service.j) {
                    service.jobFinished(jobParameters, false)
                }
                return Unit
            }
            5 -> {
                val publisher = (receiver as TrackerHolder).tracker
                val listener = argument as ConstraintListener<Any?>
                synchronized(publisher.lock) {
                    // The removal and the emptiness check both happen under publisher.lock, so a
                    // concurrent add cannot slip between them. stopTracking() runs only when the
                    // last registered listener leaves.
                    if (publisher.listeners.remove(listener) && publisher.listeners.isEmpty()) {
                        publisher.stopTracking()
                    }
                }
                return Unit
            }
            6 -> {
                // The observer is subscribed to the task wrapped by SubscribeOnTask, not to the
                // SubscribeOnTask itself.
                val adapter = (receiver as SubscribeOnTask).upstream
                val response = argument as TaskObserver
                adapter.subscribe(response)
                return Unit
            }
            7 -> {
                val sdk = receiver as WorkManagerImpl
                val uuid = argument as UUID
                // The work for this UUID runs inside one WorkDatabase transaction. The schedulers
                // are called only after runInTransaction returns, so they see the finished
                // changes.
                sdk.workDatabase.runInTransaction(TaskRunnable(13, sdk, uuid))
                Schedulers.schedule(sdk.configuration, sdk.workDatabase, sdk.schedulers)
                return Unit
            }
            8 -> {
                val callback = receiver as (WorkDatabase) -> Any?
                val db = argument as WorkDatabase
                // Applies the stored callback to the database and returns whatever it returns.
                return callback.invoke(db)
            }
            9 -> {
                val request = argument as SdkInfoModel
                // Builds an event named sdkInfo from the model's params; receiver is not used.
                return MetricsEvent("sdkInfo", request.params)
            }
            10 -> {
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file named by argument is
                // private to the app.
                return (receiver as Context).getSharedPreferences(argument as String, 0)
            }
            11 -> {
                val context = receiver as Context
                // For example, a delegate named settings resolves to
                // filesDir/datastore/settings.preferences_pb under the application context,
                // whatever Context was passed.
                val fileName = ((argument as DataStoreDelegate).name as String).plus(
                    other = ".preferences_pb"
                )
                return File(
                    context.applicationContext.filesDir,
                    "datastore/".plus(fileName)
                )
            }
            else -> {
                // Every kind not matched above lands here and unbinds the ServiceConnection held
                // in the Ref.ObjectRef from receiver.
                ServiceBinding.unbindSafely(
                    receiver as Context,
                    (argument as Ref.ObjectRef<*>).element as ServiceConnection
                )
                return Unit
            }
        }
    }
}

/*
 * Holds one callback per caseIndex. Each case casts its argument and payload to the types it
 * expects, so a mismatched pair fails with ClassCastException. The cases copy update info into an
 * Intent, map response DTOs, track install states for analytics, and post listener invocations.
 * Others cancel a future, load work info by tag from a WorkDatabase, bind the review service to an
 * emitter, or clean up storage after an error. The secondary constructor drops its middle
 * argument, so callers that pass an owner keep only the payload.
 */
package app.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.impl.WorkDatabase
import com.google.common.util.concurrent.ListenableFuture
import gb.InstallStateStore
import gb.ListenerHandler
import gb.ListenerInvocation
import ib.ResponseDto
import landaria.RetryOwner
import ob.ExecutorProvider
import reactive.Emitter
import reactive.Task
import app.combined.ServiceConnector
import r8.UpdateFlowState
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.InstallState
import sb.DataLoader
import landaria.StorageConnection
import landaria.m0_2
import bridge.TaskSubscriber
import app.bridge.TaskSchedulers
import java.util.concurrent.CopyOnWriteArraySet

class UpdateEventLambda(
    val caseIndex: Int,
    val payload: Any?
) : (Any?) -> Any? {

    constructor(caseIndex: Int, ignored: Any?, payload: Any?) : this(caseIndex, payload)

    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val intent = arg as Intent
                val info = payload as AppUpdateInfo
                // All fields go into one Bundle that putExtras merges into the intent, so extras
                // under other keys stay in place.
                val bundle = Bundle()
                bundle.putLong("APPLICATION_ID", info.appId)
                bundle.putString("PACKAGE_NAME", info.packageName)
                bundle.putString("APP_NAME", info.appName)
                bundle.putString("ICON_URL", info.iconUrl)
                bundle.putLong("FILE_SIZE", info.fileSize)
                bundle.putString("AVAILABLE_VERSION_NAME", info.availableVersionName)
                val availableVersionCode = info.availableVersionCode
                // Falls back to 0 when the version code does not fit into an Int.
                bundle.putInt(
                    "AVAILABLE_VERSION_CODE",
                    if (Int.MIN_VALUE.toLong() <= availableVersionCode && availableVersionCode <= Int.MAX_VALUE.toLong())
                        availableVersionCode.toInt() else 0
                )
                // The full value is also stored as a Long. For example, 3_000_000_000 exceeds
                // Int.MAX_VALUE, so it is stored as 0 under AVAILABLE_VERSION_CODE but survives
                // here.
                bundle.putLong("AVAILABLE_VERSION_CODE_LONG", info.availableVersionCode)
                bundle.putString("whatsNew", info.whatsNew)
                bundle.putString("UPDATED_AT", info.updatedAt)
                intent.putExtras(bundle)
                return Unit
            }
            1 -> {
                // Cases 1 and 6 differ only in where the mapper comes from: an AppUpdateInfoLoader
                // here and a DataLoader in case 6. The mapped object is returned as is.
                val dto = arg as ResponseDto
                return (payload as AppUpdateInfoLoader).mapper.map(dto)
            }
            2 -> {
                val state = arg as InstallState
                val flowState = payload as UpdateFlowState
                // Analytics run only while options are set. Both branches below dereference
                // analytics with !!, so it must be non-null whenever options are.
                val options = flowState.options as AppUpdateOptions?
                val analytics = flowState.analytics as AnalyticsManager?
                if (options != null) {
                    val appUpdateType = options.appUpdateType
                    val installStatus = state.installStatus
                    // Status 1 sends an "updateStart.downloaded" event built from the update type,
                    // and status 3 reports installErrorCode as a string. Every other status sends
                    // nothing.
                    if (installStatus != 1) {
                        if (installStatus == 3) {
                            analytics!!.reportError(appUpdateType, state.installErrorCode.toString())
                        }
                    } else {
                        val params = analytics!!.buildParams(appUpdateType)
                        val event = AnalyticsEvent("updateStart.downloaded", params)
                        val notifier = ListenerNotifier(analytics, event, 0)
                        val task = Task(notifier)
                        // The send is subscribed on an executor from ExecutorProvider instead of
                        // running inline, and ACK_ONE accepts the Unit it completes with.
                        TaskSubscriber.subscribe(
                            TaskSchedulers.subscribeOn(task, ExecutorProvider.get()),
                            ConstantEmitterLambda.ACK_ONE
                        )
                    }
                }
                // Status 3 clears the options, so the error is reported once and later states
                // produce no analytics until options are set again.
                if (state.installStatus == 3) {
                    flowState.options = null
                }
                // Any registered listener fails the cast here.
                val iterator = (flowState.listeners as CopyOnWriteArraySet<*>).iterator()
                if (iterator.hasNext()) {
                    iterator.next()!!
                    throw ClassCastException()
                }
                return Unit
            }
            3 -> {
                val handler = arg as ListenerHandler
                val listener = handler.listener
                // A handler without a listener is skipped; otherwise the listener and this payload
                // are posted to InstallStateStore as one invocation.
                if (listener != null) {
                    InstallStateStore.post(ListenerInvocation(listener, payload, 1))
                }
                return Unit
            }
            4 -> {
                arg as Throwable?
                (payload as ListenableFuture<*>).cancel(false)
                return Unit
            }
            5 -> {
                // Loads every work spec carrying the tag held in payload and converts the rows
                // with WorkInfoMapper. Each cursor read uses the column's position in the SELECT
                // list, so 0 is id, 5 is required_network_type, 14 is initial_delay and 22 is
                // stop_reason.
                val database = arg as WorkDatabase
                val mapper = r4.WorkInfoMapper.z
                val workSpecDao = r4.WorkSpecDaoImpl(database)
                val tag = payload as String
                val query = u3.RoomSQLiteQueryWrapper.acquire(
                    1,
                    "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)"
                )
                // Binds the tag to the single placeholder, parameter 1.
                query.h(1, tag)
                val db = workSpecDao.a
                // The caller must be off the main thread. The reads share one transaction, so both
                // relation lookups and the row pass see the same data.
                db.assertNotMainThread()
                db.beginTransaction()
                val list = try {
                    val cursor = v4.RoomDbUtil.query(db, query, true)
                    try {
                        // The first pass gives each distinct id an empty list in both maps, and
                        // containsKey keeps one entry when an id repeats. The maps then go to
                        // workSpecDao.b and workSpecDao.a before any row is built.
                        val firstRelationMap = HashMap<String, ArrayList<Any?>>()
                        val secondRelationMap = HashMap<String, ArrayList<Any?>>()
                        while (cursor.moveToNext()) {
                            val firstKey = cursor.getString(0)
                            if (!firstRelationMap.containsKey(firstKey)) {
                                firstRelationMap[firstKey] = ArrayList()
                            }
                            val secondKey = cursor.getString(0)
                            if (!secondRelationMap.containsKey(secondKey)) {
                                secondRelationMap[secondKey] = ArrayList()
                            }
                        }
                        // Rewinds to before the first row so the second loop reads every row
                        // again; without this, the cursor would already be past the end.
                        cursor.moveToPosition(-1)
                        workSpecDao.b(firstRelationMap)
                        workSpecDao.a(secondRelationMap)
                        val count = cursor.count
                        val result = ArrayList<r4.WorkInfoPojo>(count)
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(0)
                            val workState = f4.a_2.m(cursor.getInt(1))
                            val output = i4.WorkDataConverter.fromByteArray(cursor.getBlob(2))
                            val runAttemptCount = cursor.getInt(3)
                            val generation = cursor.getInt(4)
                            val initialDelay = cursor.getLong(14)
                            val intervalDuration = cursor.getLong(15)
                            val flexDuration = cursor.getLong(16)
                            val backoffPolicy = f4.a_2.j(cursor.getInt(17))
                            val backoffDelayDuration = cursor.getLong(18)
                            val lastEnqueueTime = cursor.getLong(19)
                            val periodCount = cursor.getInt(20)
                            val nextScheduleTimeOverride = cursor.getLong(21)
                            val stopReason = cursor.getInt(22)
                            val requiredNetworkType = f4.a_2.k(cursor.getInt(5))
                            val requiredNetworkRequest = f4.a_2.w(cursor.getBlob(6))
                            // Flags are stored as integers, so any nonzero value counts as true.
                            val requiresCharging = cursor.getInt(7) != 0
                            val requiresDeviceIdle = cursor.getInt(8) != 0
                            val requiresBatteryNotLow = cursor.getInt(9) != 0
                            val requiresStorageNotLow = cursor.getInt(10) != 0
                            val triggerContentUpdateDelay = cursor.getLong(11)
                            val triggerMaxContentDelay = cursor.getLong(12)
                            val contentUriTriggers = f4.a_2.b(cursor.getBlob(13))
                            val constraints = i4.WorkConstraints(
                                requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                                requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                                triggerMaxContentDelay, contentUriTriggers
                            )
                            // Each row gets the lists stored under its id, so rows that share an
                            // id share the same list objects.
                            val firstRelations = firstRelationMap[cursor.getString(0)]
                            val secondRelations = secondRelationMap[cursor.getString(0)]
                            result.add(
                                r4.WorkInfoPojo(
                                    id, workState, output, initialDelay, intervalDuration, flexDuration, constraints,
                                    runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount,
                                    generation, nextScheduleTimeOverride, stopReason, firstRelations, secondRelations
                                )
                            )
                        }
                        // The transaction is marked successful only after every row is built. If
                        // building a row throws, endTransaction below ends it without that mark.
                        db.setTransactionSuccessful()
                        result
                    } finally {
                        // The cursor is closed even when building a row throws.
                        cursor.close()
                        query.i()
                    }
                } finally {
                    db.endTransaction()
                }
                // A tag that matches nothing gives the mapper an empty list.
                return mapper.toWorkInfos(list) as List<*>
            }
            6 -> {
                val dto = arg as ResponseDto
                return (payload as DataLoader).mapper.map(dto)
            }
            7 -> {
                val emitter = arg as Emitter<*>
                val connector = payload as ServiceConnector
                // Binds the review service with the connector's context and application id, with
                // EmitterCallback cases 7, 8 and 9 tied to the emitter. A failed cast or bind
                // inside runCatching goes to the emitter instead of being thrown.
                runCatching {
                    val context = connector.primary as Context
                    val applicationId = connector.secondary as String
                    val onSuccess = EmitterCallback(emitter, 8)
                    val onFailure = EmitterCallback(emitter, 9)
                    val connection = UpdateServiceConnection(context, applicationId, onSuccess, onFailure)
                    ServiceConnector.bindReviewService(connector, connector.primary as Context, EmitterCallback(emitter, 7), connection)
                }.exceptionOrNull()?.let {
                    emitter.onError(it)
                }
                return Unit
            }
            else -> {
                val e = arg as Throwable?
                val dataStore = payload as RetryOwner
                // A non-null error is wrapped in m0_2 and handed to o.H. A null error goes
                // straight to the cleanup check.
                if (e != null) {
                    dataStore.o.H(m0_2(e))
                }
                // The StorageConnection held in q is closed only when q reports itself
                // initialized.
                if (dataStore.q.isInitialized()) {
                    (dataStore.q.value as StorageConnection).close()
                }
                return Unit
            }
        }
    }
}

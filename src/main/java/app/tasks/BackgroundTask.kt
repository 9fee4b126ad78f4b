/*
 * Runs one of many unrelated background jobs behind a single Callable. The integer kind, set at
 * construction, picks the job, and each job casts source and argument to the types it expects.
 * call is the entry point: it runs some kinds inline and passes the rest to runReportTask,
 * queryRows, runTransaction or runCallback, each of which switches on kind again to pick its
 * branch. The database kinds close their cursors and release their query in finally blocks, except
 * kind 1, whose query is released by finalize. A kind paired with a source or argument of the
 * wrong type fails with a ClassCastException at its first cast.
 */
package app.tasks

import app.model.Impression
import analytics.ImpressionContextType
import android.os.Binder
import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.core.os.OperationCanceledException
import async.PendingTask
import async.ResultSource
import async.TaskResults
import util.ViewUtils
import callbacks.ConsentCallback
import collection.CompactMap
import com.app.tgtg.model.remote.brief.BriefItemInfo
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.brief.BriefRatingInfo
import com.app.tgtg.model.remote.brief.BriefRefundOrCancelInfo
import com.app.tgtg.model.remote.brief.BriefStoreInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderType
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import common.AnalyticsService
import common.AnalyticsServiceBinder
import common.AppInfo
import common.Consent
import common.ConsentBundle
import common.ConsentType
import common.CursorColumns
import app.ui2.OrderConverters
import crash.CrashReportController
import crash.ReportUploader
import app.callbacks2.OrderDatabase
import app.invitation.ui.SqlQuery
import files.CrashFileManager
import files.CrashFileStore
import holder.DeepLinkHandlerFunction
import holder.LoadEmptyState
import holder.TaskContinuation
import payment.SavedPaymentMethodRequest
import app.BriefOrderDao
import app.CacheOwner
import repository.CachedListDao
import app.BioDataDao as OrderDao
import reports.ReportPayload
import state.WorkStateConverter
import work.WorkData
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.Throws

/**
 * Each instance does one job, chosen by kind, so the same class can be handed to executors for
 * every job. The table is spread across the helpers: 0, 4, 11, 12 and 13 run inside call. Kinds 1,
 * 6 and 9 go to queryRows. Kinds 2, 3, 5, 7, 8 and 10 go to runTransaction. Kinds 14 and 16 go to
 * runCallback. Kind 15 and every other value go to runReportTask.
 */
class BackgroundTask : Callable<Any?> {

    /**
     * Selects the branch in call and again in the helper it delegates to. A value with no explicit
     * branch falls into the helper's else branch rather than failing.
     */
    val kind: Int
    /**
     * Untyped on purpose: its runtime type depends on kind, for example a listener for 0, a DAO
     * for the database kinds, or an analytics binder or service for 11 to 13.
     */
    val source: Any?
    var argument: Any?

    constructor(source: Any?, kind: Int, argument: Any?) {
        this.kind = kind
        this.source = source
        this.argument = argument
    }

    /**
     * Builds a kind 0 task. A null listener is accepted here but fails at the non-null cast when
     * call runs.
     */
    constructor(list: ItemClickListener?) {
        kind = 0
        source = list
        argument = null
    }

    /**
     * Dispatches on kind. The runTransaction kinds return Unit, kinds 14 and 16 return null, and
     * the others return whatever their branch produced.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Runs the listener's loader on the current thread and reports the outcome back
                // through the listener's flags and postResult.
                val l = source as ItemClickListener
                // Marked before loading starts, so the listener can tell that this task has begun
                // even if the load later throws.
                l.invoked.set(true)
                var result2: Any? = null
                try {
                    // Sets the priority of the thread that executes call, not of the thread that
                    // created or submitted the task.
                    Process.setThreadPriority(10)
                    try {
                        // If the load is cancelled on purpose, the exception is swallowed and
                        // result2 stays null. That null is then both returned and posted.
                        result2 = l.loader.loadInBackground()
                    } catch (ce: OperationCanceledException) {
                        // a cancellation is only swallowed when the task was cancelled on purpose
                        if (!l.cancelled.get()) {
                            throw ce
                        }
                    }
                    // Flushes Binder commands queued by this thread before the result leaves it.
                    Binder.flushPendingCommands()
                    return result2
                } catch (th: Throwable) {
                    // Any failure, including an unexpected cancellation rethrown above, marks the
                    // listener cancelled before it propagates.
                    l.cancelled.set(true)
                    throw th
                } finally {
                    // Runs on success and on failure alike, so postResult is always called once
                    // per call. After a throw it receives null.
                    l.postResult(result2)
                }
            }
            // Kinds 1, 6 and 9 build lists from cursor rows in queryRows.
            1 -> return queryRows()
            // Kinds 2, 3, 5, 7, 8 and 10 are writes and return Unit from runTransaction.
            2 -> return runTransaction()
            3 -> return runTransaction()
            4 -> {
                run {
                    val db = (source as OrderDao).database
                    val statement = argument as SqlQuery
                    // Kind 4 runs a single query and returns column 0 of the first row as a
                    // String.
                    val cursor = ViewUtils.query(db, statement, false)
                    try {
                        // An empty result gives null rather than an exception. Any rows after the
                        // first are ignored.
                        val blockResult = if (cursor.moveToFirst()) cursor.getString(0) else null
                        return blockResult
                    } finally {
                        // The cursor is closed and the query released on both the return path and
                        // the exception path.
                        cursor.close()
                        statement.release()
                    }
                }
            }
            5 -> return runTransaction()
            6 -> return queryRows()
            7 -> return runTransaction()
            8 -> return runTransaction()
            9 -> return queryRows()
            10 -> return runTransaction()
            11 -> {
                // collects the consent states of the app into a bundle, or no bundle for an unknown app
                run {
                    // Returns ConsentBundle(null) when the app has no config, and otherwise a
                    // bundle of consent strings.
                    val binder = source as AnalyticsServiceBinder
                    // Initialization comes first so that the scheduler and stores read below are
                    // available.
                    binder.service.ensureInitialized()
                    val str: String? = (argument as AppInfo).appId
                    val service = binder.service
                    // These checks run before any store is read, so a call from the wrong thread
                    // or before the service is ready stops here.
                    service.scheduler().checkOnWorkerThread()
                    service.checkReady()
                    f8_2.a()
                    val configStore = service.configStore
                    AnalyticsService.requireInitialized(configStore)
                    // Stays null unless a config exists for this app id, which is how an unknown
                    // app is told apart from one with no consent entries.
                    var bundle: Bundle? = null
                    if (configStore.findConfig(str) != null) {
                        val filled = Bundle()
                        bundle = filled
                        val consent = service.consentFor(str)
                        val bundle2 = Bundle()
                        // Consent types with a null state are left out. True becomes "granted" and
                        // false becomes "denied".
                        for (entry in consent.states.entries) {
                            val value = entry.value as Boolean?
                            if (value != null) {
                                bundle2.putString(
                                    (entry.key as ConsentType).key,
                                    if (value) "granted" else "denied"
                                )
                            }
                        }
                        // The stored consent strings go in first.
                        filled.putAll(bundle2)
                        // Combines the stored consent with the current consent for this app. The
                        // output feeds the second bundle.
                        val result = service.resolveConsent(
                            str,
                            service.storedConsentFor(str),
                            consent,
                            ConsentCallback(13)
                        )
                        // Uses the same boolean-to-string mapping as the first loop, now over the
                        // resolved states.
                        val bundle3 = Bundle()
                        for (entry in result.states.entries) {
                            val value = entry.value as Boolean?
                            if (value != null) {
                                bundle3.putString(
                                    (entry.key as ConsentType).key,
                                    if (value) "granted" else "denied"
                                )
                            }
                        }
                        // The DMA flag and the display string are added only when the resolved
                        // consent carries them.
                        val dmaRegion = result.dmaRegion
                        if (dmaRegion != null) {
                            bundle3.putString("is_dma_region", dmaRegion.toString())
                        }
                        val cpsDisplay = result.cpsDisplay
                        if (cpsDisplay != null) {
                            bundle3.putString("cps_display_str", cpsDisplay)
                        }
                        // Merged after bundle2, so a consent type present in both maps ends with
                        // its resolved value. For example, a stored granted and a resolved false
                        // yields "denied".
                        filled.putAll(bundle3)
                        val adSettings = service.adSettings
                        AnalyticsService.requireInitialized(adSettings)
                        // Personalization is treated as granted unless one of the checks below
                        // denies it.
                        var denied = false
                        // A restricted app is always denied, without reading the user property.
                        if (!adSettings.isRestricted(str)) {
                            val store = service.store
                            AnalyticsService.requireInitialized(store)
                            // When the property exists it decides on its own, and the consent
                            // config is consulted only when it is absent.
                            val property = store.getUserProperty(str, "_npa")
                            if (property != null) {
                                // Denied only when the property value equals the Long 1. Any other
                                // stored value counts as granted.
                                denied = property.value.equals(1L)
                            } else if (!configStore.isConsentGranted(str, ConsentType.AD_PERSONALIZATION)) {
                                denied = true
                            }
                        } else {
                            denied = true
                        }
                        // Written last, so it replaces any same-named key put by the loops above.
                        filled.putString("ad_personalization", if (denied) "denied" else "granted")
                    }
                    // A missing config yields ConsentBundle(null), not an empty bundle.
                    return ConsentBundle(bundle)
                }
            }
            12 -> {
                run {
                    val binder = source as AnalyticsServiceBinder
                    binder.service.ensureInitialized()
                    val store = binder.service.store
                    AnalyticsService.requireInitialized(store)
                    // Kind 12 returns whatever the store loads for this key after the service is
                    // initialized. The argument may be null.
                    return store.loadFor(argument as String?)
                }
            }
            13 -> {
                run {
                    // Kind 13 returns the app instance id only when analytics is allowed by both
                    // consent sources.
                    val service = source as AnalyticsService
                    val appInfo = argument as AppInfo
                    val appId = appInfo.appId
                    k4_2.n(appId)
                    // Both the service's stored consent for the app and the consent setting
                    // carried in AppInfo must allow analytics. If either refuses, the method falls
                    // through to the warning and returns null.
                    if (service.consentFor(appId).allowsAnalytics() &&
                        Consent.fromString(100, appInfo.consentSetting).allowsAnalytics()
                    ) {
                        return service.appStateFor(appInfo).getAppInstanceId()
                    }
                    // Denial is logged as a warning, and the caller receives null rather than an
                    // exception.
                    service.logger().warn.log("Analytics storage consent denied. Returning null app instance id")
                    return null
                }
            }
            14 -> {
                // Kind 14 runs the Runnable held in argument and returns null.
                runCallback()
                return null
            }
            // Kind 15 returns a PendingTask from runReportTask.
            15 -> return runReportTask()
            // Kind 16 calls finishSession through the else branch of runCallback.
            16 -> {
                runCallback()
                return null
            }
            else -> return runReportTask()
        }
    }

    /**
     * Kind 15 handles cached crash reports according to the Boolean in argument. Every other kind
     * that reaches here uploads a ReportPayload with the ReportUploader held in source.
     */
    fun runReportTask(): PendingTask<*> {
        when (kind) {
            15 -> {
                val pending: PendingTask<*>
                // A false argument deletes all cached reports. A true argument releases the send
                // signal and chains further work.
                if (!(argument as Boolean)) {
                    // Level 2 matches the verbose Log.v call, so the message is built only when
                    // that level is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val handler = source as j4_2
                    val controller = handler.d as CrashReportController
                    val filter = CrashReportController.reportFilter
                    // Only files in the root that pass reportFilter are deleted. The three report
                    // directories below are emptied without a filter.
                    for (file in CrashFileStore.toList((controller.reportFiles.root as File).listFiles(filter))) {
                        (file as File).delete()
                    }
                    val fileStore = ((handler.d as CrashReportController).reportManager.store as CrashFileManager).fileStore
                    CrashFileManager.deleteFiles(CrashFileStore.toList((fileStore.reportsDir as File).listFiles()))
                    CrashFileManager.deleteFiles(CrashFileStore.toList((fileStore.queuedReportsDir as File).listFiles()))
                    CrashFileManager.deleteFiles(CrashFileStore.toList((fileStore.extraReportsDir as File).listFiles()))
                    (handler.d as CrashReportController).unsentReports.setResult(null)
                    // The deletion runs synchronously, so an already completed task with a null
                    // result is returned.
                    pending = TaskResults.forResult(null)
                } else {
                    // Level 3 matches the debug Log.d call.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val booleanValue = argument as Boolean
                    val handler = source as j4_2
                    val gate = (handler.d as CrashReportController).dataCollection
                    if (!booleanValue) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (gate.sendSignal as ResultSource).setResult(null)
                    // The background executor is used both to run the continuation and as an
                    // argument passed to it.
                    val executor = (handler.d as CrashReportController).executors.background as Executor
                    // A TaskContinuation of kind 16 that wraps this task is chained to run when
                    // the task held in handler.c succeeds.
                    pending = (handler.c as PendingTask<*>).onSuccessTask(executor, TaskContinuation(this, 16, executor))
                }
                // Returned from both branches. The caller gets either a finished null task or the
                // chained continuation.
                return pending
            }
            else -> return ReportUploader.upload(source as ReportUploader, argument as ReportPayload?)
        }
    }

    /**
     * Kind 1 builds LoadEmptyState rows inside a transaction. Kind 6 maps BriefOrder rows. Every
     * other kind, including kind 9, maps Impression rows.
     */
    fun queryRows(): ArrayList<*> {
        when (kind) {
            1 -> {
                return run {
                    val source = source as DeepLinkHandlerFunction
                    val db = source.database as OrderDatabase
                    val db2 = source.database as OrderDatabase
                    // The reads happen inside a transaction, so both passes over the cursor and
                    // the two populate calls see the same data.
                    db.beginTransaction()
                    try {
                        val statement = argument as SqlQuery
                        val cursor = ViewUtils.query(source.database as OrderDatabase, statement, true)
                        try {
                            // Both maps are keyed by the string in column 0. Each distinct key
                            // gets one empty list, to be filled by the populate calls.
                            val mapIds = CompactMap<String, ArrayList<String>>()
                            val mapOrderIds = CompactMap<String, ArrayList<WorkData>>()
                            while (cursor.moveToNext()) {
                                val key = cursor.getString(0)
                                // The get check keeps repeated keys from replacing an existing
                                // list. For example, keys a, a, b give two entries, and both a
                                // rows later share one list.
                                if (mapIds.get(key) == null) {
                                    mapIds.put(key, ArrayList())
                                }
                                val key2 = cursor.getString(0)
                                if (mapOrderIds.get(key2) == null) {
                                    mapOrderIds.put(key2, ArrayList())
                                }
                            }
                            // Rewinding to -1 lets the second loop start again at row 0 through
                            // moveToNext.
                            cursor.moveToPosition(-1)
                            // The lists must be filled before the second pass, because each row
                            // takes its list by reference from the maps.
                            source.populateTags(mapIds)
                            source.populateProgress(mapOrderIds)
                            // Columns are read by fixed position 0 to 4 here, unlike the other two
                            // branches, which look them up by name.
                            val items = ArrayList<LoadEmptyState>(cursor.getCount())
                            while (cursor.moveToNext()) {
                                // Column 0 may be null. The blob in column 2 is passed as null
                                // when it is empty, for WorkData.fromBytes to handle.
                                val meta = if (cursor.isNull(0)) null else cursor.getString(0)
                                val zoneName = WorkStateConverter.fromInt(cursor.getInt(1))
                                val author = WorkData.fromBytes(if (cursor.isNull(2)) null else cursor.getBlob(2))
                                val timestamp = cursor.getInt(3)
                                val generation = cursor.getInt(4)
                                // The fallback supplies a fresh empty list for a key that is
                                // missing from the map.
                                val imgs = mapIds.get(cursor.getString(0)) ?: ArrayList()
                                val progress = mapOrderIds.get(cursor.getString(0)) ?: ArrayList()
                                items.add(LoadEmptyState(meta, zoneName, author, timestamp, generation, imgs, progress))
                            }
                            // Marked successful only after every row is mapped. A throw above ends
                            // the transaction without this mark.
                            db.setTransactionSuccessful()
                            items
                        } finally {
                            cursor.close()
                        }
                    } finally {
                        // endTransaction runs after the cursor is closed. The query is not
                        // released here but in finalize.
                        db2.endTransaction()
                    }
                }
            }

            6 -> {
                return run {
                    val source = source as BriefOrderDao
                    val statement = argument as SqlQuery
                    // Kind 6 resolves every column name to an index once before the loop. Each row
                    // is then read by index.
                    val cursor = ViewUtils.query(source.database, statement, false)
                    try {
                        val userId = CursorColumns.indexOrThrow(cursor, "userId")
                        val orderId = CursorColumns.indexOrThrow(cursor, "orderId")
                        val orderState = CursorColumns.indexOrThrow(cursor, "orderState")
                        val type = CursorColumns.indexOrThrow(cursor, "orderType")
                        val lastUpdatedAtUtc = CursorColumns.indexOrThrow(cursor, "lastUpdatedAtUtc")
                        val purchaseTime = CursorColumns.indexOrThrow(cursor, "timeOfPurchase")
                        val invitationId = CursorColumns.indexOrThrow(cursor, "invitationId")
                        val changeState = CursorColumns.indexOrThrow(cursor, "changeState")
                        val isRateable = CursorColumns.indexOrThrow(cursor, "isRateable")
                        val overallRating = CursorColumns.indexOrThrow(cursor, "overallRating")
                        val storeId = CursorColumns.indexOrThrow(cursor, "storeId")
                        val storeDisplayName = CursorColumns.indexOrThrow(cursor, "storeDisplayName")
                        val storeCountryIsoCode = CursorColumns.indexOrThrow(cursor, "countryIsoCode")
                        val itemId = CursorColumns.indexOrThrow(cursor, "storeLogoUrl")
                        val countryIsoCode = CursorColumns.indexOrThrow(cursor, "storeTimezone")
                        val imageUrl = CursorColumns.indexOrThrow(cursor, "itemId")
                        val displayText = CursorColumns.indexOrThrow(cursor, "itemName")
                        val timeZoneId = CursorColumns.indexOrThrow(cursor, "itemLogoUrl")
                        val state = CursorColumns.indexOrThrow(cursor, "briefPaymentState")
                        val type2 = CursorColumns.indexOrThrow(cursor, "cancellingUserType")
                        val cancelledAt = CursorColumns.indexOrThrow(cursor, "cancelledOrRefundedAtUtc")
                        val processingDays = CursorColumns.indexOrThrow(cursor, "expectedBankProcessingDays")
                        val startIndex = CursorColumns.indexOrThrow(cursor, "intervalStart")
                        val endIndex = CursorColumns.indexOrThrow(cursor, "intervalEnd")
                        // The capacity equals the row count, since each row adds exactly one
                        // BriefOrder.
                        val items = ArrayList<BriefOrder>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            val userId2 = if (cursor.isNull(userId)) null else cursor.getString(userId)
                            // orderId and changeState are read without a null check, unlike the
                            // other top-level columns.
                            val orderId2 = cursor.getString(orderId)
                            val state2 = if (cursor.isNull(orderState)) null else cursor.getString(orderState)
                            val state3 = if (state2 == null) null else OrderConverters.toOrderState(state2)
                            // A null column gives a null type. Any text other than the five names
                            // listed throws, which aborts the whole query after the finally block
                            // closes the cursor.
                            val type3 = if (cursor.isNull(type)) null else {
                                val raw = cursor.getString(type)
                                when (raw) {
                                    "MANUFACTURER" -> OrderType.MANUFACTURER
                                    "FLASH_SALES" -> OrderType.FLASH_SALES
                                    "UNKNOWN" -> OrderType.UNKNOWN
                                    "MAGICBAG" -> OrderType.MAGICBAG
                                    "CHARITY" -> OrderType.CHARITY
                                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $raw")
                                }
                            }
                            val lastUpdatedAtUtc2 = if (cursor.isNull(lastUpdatedAtUtc)) null else cursor.getString(lastUpdatedAtUtc)
                            val purchaseTime2 = if (cursor.isNull(purchaseTime)) null else cursor.getString(purchaseTime)
                            val invitationId2 = if (cursor.isNull(invitationId)) null else cursor.getString(invitationId)
                            // The conversion goes through the DAO's own changeStateFrom, which
                            // takes the DAO as its first argument.
                            val changeState2 = BriefOrderDao.changeStateFrom(source, cursor.getString(changeState))
                            // Each nested object is null only when all of its columns are null.
                            // Otherwise it is built with nulls for the missing columns. For
                            // example, isRateable 1 with a NULL overallRating gives
                            // BriefRatingInfo(true, null).
                            val timestamp2 = if (cursor.isNull(isRateable) && cursor.isNull(overallRating)) {
                                null
                            } else {
                                // Any nonzero integer reads as true. For example, 2 gives true and
                                // 0 gives false.
                                val flag = if (cursor.isNull(isRateable)) null else {
                                    val num = cursor.getInt(isRateable)
                                    val b2 = num != 0
                                    b2
                                }
                                val overallRating2 = if (cursor.isNull(overallRating)) null else cursor.getInt(overallRating)
                                BriefRatingInfo(flag, overallRating2)
                            }
                            // The store group spans five columns. A row with only one of them set
                            // still yields a BriefStoreInfo.
                            val storeInfo = if (
                                cursor.isNull(storeId) &&
                                cursor.isNull(storeDisplayName) &&
                                cursor.isNull(storeCountryIsoCode) &&
                                cursor.isNull(itemId) &&
                                cursor.isNull(countryIsoCode)
                            ) {
                                null
                            } else {
                                BriefStoreInfo(if (cursor.isNull(storeId)) null else cursor.getString(storeId), if (cursor.isNull(storeDisplayName)) null else cursor.getString(storeDisplayName), if (cursor.isNull(storeCountryIsoCode)) null else cursor.getString(storeCountryIsoCode), if (cursor.isNull(itemId)) null else cursor.getString(itemId), if (cursor.isNull(countryIsoCode)) null else cursor.getString(countryIsoCode))
                            }
                            // The item group covers three columns and follows the same all-null
                            // rule.
                            val itemInfo = if (cursor.isNull(imageUrl) && cursor.isNull(displayText) && cursor.isNull(timeZoneId)) {
                                null
                            } else {
                                BriefItemInfo(if (cursor.isNull(imageUrl)) null else cursor.getString(imageUrl), if (cursor.isNull(displayText)) null else cursor.getString(displayText), if (cursor.isNull(timeZoneId)) null else cursor.getString(timeZoneId))
                            }
                            // Payment state and cancelling entity are converted even when their
                            // column is null, so the converters receive null in that case.
                            val data = if (
                                cursor.isNull(state) &&
                                cursor.isNull(type2) &&
                                cursor.isNull(cancelledAt) &&
                                cursor.isNull(processingDays)
                            ) {
                                null
                            } else {
                                val state4 = if (cursor.isNull(state)) null else cursor.getString(state)
                                val state5 = OrderConverters.toPaymentState(state4)
                                val entity = if (cursor.isNull(type2)) null else cursor.getString(type2)
                                val cancellingEntity = OrderConverters.toCancellingEntity(entity)
                                val amount = if (cursor.isNull(cancelledAt)) null else cursor.getString(cancelledAt)
                                val discountAmount = if (cursor.isNull(processingDays)) null else cursor.getInt(processingDays)
                                BriefRefundOrCancelInfo(state5, cancellingEntity, amount, discountAmount)
                            }
                            // A pickup interval with only one end set is kept. For example, a NULL
                            // start with an end of x gives PickupInterval(null, x).
                            val interval = if (
                                cursor.isNull(startIndex) &&
                                cursor.isNull(endIndex)
                            ) {
                                null
                            } else {
                                val start = if (cursor.isNull(startIndex)) null else cursor.getString(startIndex)
                                val start2 = if (cursor.isNull(endIndex)) null else cursor.getString(endIndex)
                                PickupInterval(start, start2)
                            }
                            items.add(
                                BriefOrder(
                                    userId2,
                                    orderId2,
                                    state3,
                                    type3,
                                    timestamp2,
                                    storeInfo,
                                    itemInfo,
                                    data,
                                    interval,
                                    lastUpdatedAtUtc2,
                                    purchaseTime2,
                                    invitationId2,
                                    changeState2
                                )
                            )
                        }
                        items
                    } finally {
                        // Both the cursor and the query are released here, even when a row throws
                        // partway through.
                        cursor.close()
                        val query = argument as SqlQuery
                        query.release()
                    }
                }
            }

            else -> {
                run {
                    // The default branch (kind 9) maps Impression rows by column name, in the same
                    // way as kind 6.
                    val db = (source as CacheOwner).database
                    val statement = argument as SqlQuery
                    val cursor = ViewUtils.query(db, statement, false)
                    return try {
                        // The name lookups run once, and the loop then reads by index.
                        val sessionId = CursorColumns.indexOrThrow(cursor, "sessionId")
                        val eventDate = CursorColumns.indexOrThrow(cursor, "timeStampUtc")
                        val timestamp = CursorColumns.indexOrThrow(cursor, "timeStampLocal")
                        val storeId = CursorColumns.indexOrThrow(cursor, "itemId")
                        val contextType = CursorColumns.indexOrThrow(cursor, "contextType")
                        val size = CursorColumns.indexOrThrow(cursor, "itemStock")
                        val imageUrl = CursorColumns.indexOrThrow(cursor, "discoverBucketId")
                        val provider = CursorColumns.indexOrThrow(cursor, "itemPositionHorizontal")
                        val totalPages = CursorColumns.indexOrThrow(cursor, "itemPositionVertical")
                        val valueOf = CursorColumns.indexOrThrow(cursor, "coverPictureId")
                        val description = CursorColumns.indexOrThrow(cursor, "logoPictureId")
                        val language = CursorColumns.indexOrThrow(cursor, "deeplinkId")
                        val map = CursorColumns.indexOrThrow(cursor, "platform")
                        val imageWidth = CursorColumns.indexOrThrow(cursor, "version")
                        val imageHeight = CursorColumns.indexOrThrow(cursor, "storeName")
                        val currentResult = CursorColumns.indexOrThrow(cursor, "id")
                        val items = ArrayList<Impression>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            // sessionId, both timestamps, itemId and itemStock are read without
                            // null checks.
                            val sessionId2 = cursor.getString(sessionId)
                            val eventDate2 = cursor.getString(eventDate)
                            val timestamp2 = cursor.getString(timestamp)
                            val storeId2 = cursor.getString(storeId)
                            val contextType2 = if (cursor.isNull(contextType)) null else cursor.getString(contextType)
                            // case-insensitive match on the enum name, DISCOVER when nothing matches
                            val slug = if (contextType2 != null) {
                                ImpressionContextType.values().firstOrNull { it.name.equals(contextType2, ignoreCase = true) }
                                    ?: ImpressionContextType.DISCOVER
                            } else null
                            // A NULL contextType column leaves slug null, and that throws and
                            // aborts the whole list. A non-null text never lands here, because of
                            // the DISCOVER fallback.
                            if (slug == null) {
                                throw IllegalStateException("Expected NON-NULL 'com.app.tgtg.services.analytics.ImpressionContextType', but it was NULL.")
                            } else {
                                // The remaining columns are optional and become null when the
                                // column is NULL. itemStock is read as a plain int.
                                val size2 = cursor.getInt(size)
                                val imageUrl2 = if (cursor.isNull(imageUrl)) null else cursor.getString(imageUrl)
                                val provider2 = if (cursor.isNull(provider)) null else cursor.getInt(provider)
                                val totalPages2 = if (cursor.isNull(totalPages)) null else cursor.getInt(totalPages)
                                val valueOf2 = if (cursor.isNull(valueOf)) null else cursor.getString(valueOf)
                                val description2 = if (cursor.isNull(description)) null else cursor.getString(description)
                                val language2 = if (cursor.isNull(language)) null else cursor.getString(language)
                                val map2 = if (cursor.isNull(map)) null else cursor.getString(map)
                                val imageWidth2 = if (cursor.isNull(imageWidth)) null else cursor.getString(imageWidth)
                                val imageHeight2 = if (cursor.isNull(imageHeight)) null else cursor.getString(imageHeight)
                                val impression = Impression(sessionId2, eventDate2, timestamp2, storeId2, slug, size2, imageUrl2, provider2, totalPages2, valueOf2, description2, language2, map2, imageWidth2, imageHeight2)
                                // The row id is not a constructor argument, so it is set on the
                                // impression after it is built.
                                val id = cursor.getLong(currentResult)
                                impression.id = id
                                items.add(impression)
                            }
                        }
                        items
                    } finally {
                        // The cursor is closed and the query released on both the return path and
                        // the throw path.
                        cursor.close()
                        val statement2 = argument as SqlQuery
                        statement2.release()
                    }
                }
            }
        }
    }

    /**
     * Kind 14 runs a Runnable on the calling thread. Every other kind that reaches here, which
     * from call means kind 16, finishes a crash session.
     */
    fun runCallback() {
        when (kind) {
            14 -> {
                (argument as Runnable).run()
                return
            }
            else -> {
                // The session id comes from argument and may be null. The third parameter is
                // always false here.
                CrashReportController.finishSession(source as CrashReportController, argument as String?, false)
                return
            }
        }
    }

    /**
     * Cleanup hook run by the garbage collector.
     */
    @Throws(Throwable::class)
    protected fun finalize() {
        when (kind) {
            // Kind 1 is the one query kind whose branch does not release its SqlQuery, so the
            // release happens here. The timing therefore depends on when the task object is
            // collected.
            1 -> {
                val argument = argument as SqlQuery
                argument.release()
            }
            else -> {
                // Object.finalize() has nothing to run
            }
        }
    }

    /**
     * Each branch wraps one write in a transaction and marks it successful only if the write
     * returns. The call caller receives Unit.
     */
    fun runTransaction(): Unit {
        when (kind) {
            // Kind 2 inserts one SavedPaymentMethodRequest. The argument may be null.
            2 -> {
                val source = source as OrderDao
                val db = source.database
                // The transaction begins before the try block, so endTransaction in the finally
                // block is reached only for a transaction that was actually begun.
                db.beginTransaction()
                try {
                    (source as OrderDao).insertAdapter.insert(argument as SavedPaymentMethodRequest?)
                    (source as OrderDao).database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Kind 3 runs a pooled update or delete statement, bound to the single String in
            // argument.
            3 -> {
                val source = source as OrderDao
                // The statement is borrowed from the DAO's pool and must be returned to it, which
                // the outer finally block does.
                val statement = source.statementPool.acquire()
                // SQLite parameter indexes start at 1, so this binds the first placeholder.
                statement.bindString(1, argument as String)
                try {
                    (source as OrderDao).database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        (source as OrderDao).database.setTransactionSuccessful()
                    } finally {
                        (source as OrderDao).database.endTransaction()
                    }
                } finally {
                    // The statement is released even when the update or the transaction throws.
                    source.statementPool.release(statement)
                }
            }

            // Kind 5 follows the same pattern as kind 3, but on BriefOrderDao's own pool and
            // database.
            5 -> {
                val source = source as BriefOrderDao
                val statement = source.statementPool.acquire()
                statement.bindString(1, argument as String)
                try {
                    (source as BriefOrderDao).database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        (source as BriefOrderDao).database.setTransactionSuccessful()
                    } finally {
                        (source as BriefOrderDao).database.endTransaction()
                    }
                } finally {
                    source.statementPool.release(statement)
                }
            }

            // Kind 7 inserts a list of brief orders through the DAO's adapter in one transaction,
            // so a failure partway through commits none of the list.
            7 -> {
                val source = source as BriefOrderDao
                val db = source.database
                db.beginTransaction()
                try {
                    // unchecked list, its elements are taken as the adapter's entity type
                    (source as BriefOrderDao).insertAdapter.insertList(argument as List<Nothing>?)
                    (source as BriefOrderDao).database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Kind 8 inserts a single Impression, which may be null, in its own transaction.
            8 -> {
                val source = source as CacheOwner
                val db = source.database
                db.beginTransaction()
                try {
                    (source as CacheOwner).insertAdapter.insert(argument as Impression?)
                    (source as CacheOwner).database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            else -> {
                // The default branch (kind 10) inserts a list through insertAll on CachedListDao,
                // all in one transaction.
                val source = source as CachedListDao
                val db = source.database
                db.beginTransaction()
                try {
                    // unchecked list, its elements are taken as the adapter's entity type
                    (source as CachedListDao).insertAdapter.insertAll(argument as List<Nothing>?)
                    (source as CachedListDao).database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}

/*
 * Packs many small, unrelated helpers into one class with two untyped slots, first and second, and
 * an integer type tag. Each constructor picks a kind, sets the tag and fills the slots. Each
 * method then casts the slots back to whatever its matching constructor stored, so calling a
 * method on a holder built another way fails with ClassCastException or NullPointerException.
 * Kinds include paired node sets, a name bound to a WorkCommandHelper scope, key/value record
 * builders, a lock-guarded map of WorkToken trackers, synchronized weak maps of pending results,
 * ordered callback maps, and a name=value list printed by toString.
 */
package app.holder

import android.app.Fragment
import android.graphics.Rect
import android.util.Log

import androidx.compose.ui.node.a_2

import collections.CollectionUtils
import config.ConfigOptions
import crash.SendReportsCall
import helpers.Utilities
import layout.NodeSet
import primarystate.PrimaryState
import reflection.ObjectConstructor
import report.CustomAttributeRecord
import room.Database
import secondarystate.SecondaryState
import settings.AppSettings
import support.CrashReportController
import tasks.CompletedTask
import tasks.TaskCompletion
import tasks.TaskContinuation
import tasks.TaskHelpers
import tasks.TaskResult
import values.Element
import work.WorkToken

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.gson.JsonIOException

import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.WeakHashMap
import java.util.concurrent.Executor

class ValueHolder : b0_2, TaskContinuation, ObjectConstructor
{
    // Every constructor sets this tag, and the generic constructors take it from the caller;
    // toString switches to its name=value form only when it is 10.
    val type: Int
    // Both slots change meaning with the constructor, and every method below casts them without
    // checking, so the cast must match how the holder was built.
    var first: Any? = null
    var second: Any? = null

    // For the no-argument holder: primary nodes always go into first, and a non-primary node goes
    // into second only if first does not already hold it. Example: adding X as primary, then X as
    // non-primary, leaves X only in first.
    fun updateNode(node: a_2, primary: Boolean)
    {
        if (primary)
        {
            (first as NodeSet).add(node)
        }
        else if (!(first as NodeSet).contains(node))
        {
            (second as NodeSet).add(node)
        }
    }

    // Kind 1 keeps a parent holder in first and an Element in second.
    constructor(parent: ValueHolder?, value: Element)
    {
        this.type = 1
        this.first = parent
        this.second = value
    }

    // Both Fragment overloads use tag 6 but fill different slots: the AndroidX fragment goes in
    // first and the platform android.app.Fragment in second, so the filled slot shows which kind
    // was passed.
    constructor(fragment: androidx.fragment.app.Fragment)
    {
        this.type = 6
        this.first = fragment
    }

    constructor(fragment: Fragment)
    {
        this.type = 6
        this.second = fragment
    }

    // For the kind-10 holder: stores one entry with the name before the value, e.g. append(3,
    // "count") adds "count=3", which toString later joins.
    fun append(o: Any?, s: String?)
    {
        (this.first as MutableList<String>).add("$s=$o")
    }

    // For the kind-12 holder: declares the name in second in the scope in first, then returns that
    // scope so calls can be chained. Per WorkCommandHelper.declare, a null value removes the local
    // variable.
    override fun c(value: n_2?): WorkCommandHelper
    {
        (this.first as WorkCommandHelper).declare(this.second as String?, value)
        return this.first as WorkCommandHelper
    }

    // Builder form: first is the key and second the value. Each missing part adds its name to the
    // message, so with both null it throws "Missing required properties: key value".
    fun buildCustomAttribute(): CustomAttributeRecord
    {
        var s: String = ""
        if (this.first as String? == null)
        {
            s = "$s key"
        }
        if (this.second as String? == null)
        {
            s = "$s value"
        }
        if (s.isEmpty())
        {
            return CustomAttributeRecord(this.first as String?, this.second as String?)
        }
        throw IllegalStateException("Missing required properties:$s")
    }

    // Tracker form (kind 5): first is a plain lock object and second a LinkedHashMap keyed by
    // WorkGenerationalId. This method and the three other tracker methods all synchronize on first
    // before touching the map.
    fun containsWork(id: WorkGenerationalId): Boolean
    {
        synchronized(this.first!!) {
            return (this.second as MutableMap<WorkGenerationalId, WorkToken?>).containsKey(id)
        }
    }

    // Builds an empty EnumSet from the type in first, which must be parameterized with a Class as
    // its first argument; e.g. EnumSet<Color> gives EnumSet.noneOf(Color.class). A raw type, a
    // wildcard or a type-variable argument throws JsonIOException.
    override fun construct(): Any?
    {
        if (this.first!! is ParameterizedType)
        {
            val firstArgument = (this.first!! as ParameterizedType).actualTypeArguments[0]
            if (firstArgument is Class<*>)
            {
                return EnumSet.noneOf(firstArgument as Class<Nothing>)
            }

            throw JsonIOException("Invalid EnumSet type: ${this.first.toString()}")
        }

        throw JsonIOException("Invalid EnumSet type: ${this.first.toString()}")
    }

    // Collects every tracker whose id has this workSpecId, whatever its generation, removes them
    // under the lock and returns their tokens. With ids (a,0), (a,1) and (b,0), asking for "a"
    // returns two tokens and leaves only (b,0). Matches are gathered into a separate map first so
    // the source map is not modified while its entries are being iterated.
    fun removeAllByWorkSpecId(workSpecId: String): List<WorkToken>
    {
        synchronized(this.first!!) {
            val d: MutableMap<WorkGenerationalId, WorkToken?> = this.second as MutableMap<WorkGenerationalId, WorkToken?>
            val reversedMap: LinkedHashMap<WorkGenerationalId, WorkToken?> = LinkedHashMap<WorkGenerationalId, WorkToken?>()
            for (e in d.entries)
            {
                if (e.key.workSpecId == workSpecId)
                {
                    reversedMap[e.key] = e.value
                }
            }
            for (k in reversedMap.keys)
            {
                (this.second as MutableMap<WorkGenerationalId, WorkToken?>).remove(k)
            }
            return CollectionUtils.toList(reversedMap.values)
        }
    }

    // Removes and returns the tracker for this exact id and generation, or null if none is stored.
    fun removeById(id: WorkGenerationalId): WorkToken?
    {
        synchronized(this.first!!) {
            return (this.second as MutableMap<WorkGenerationalId, WorkToken?>).remove(id) as WorkToken?
        }
    }

    // Both removals always run, because first's result is saved before the ||; the result is true
    // if either set held the node.
    fun removeNode(node: a_2): Boolean
    {
        val h1 = (first as NodeSet).remove(node)
        return (second as NodeSet).remove(node) || h1
    }

    // Returns the stored token, or creates, stores and returns a new one. The whole step runs
    // under the lock, so two threads asking for the same id get the same token.
    fun getOrCreateTracker(id: WorkGenerationalId): WorkToken
    {
        synchronized(this.first!!) {
            val d: MutableMap<WorkGenerationalId, WorkToken> = (this.second as MutableMap<WorkGenerationalId, WorkToken>)
            var token = d[id]
            if (token == null)
            {
                token = WorkToken(id)
                d[id] = token
            }

            return token
        }
    }

    // Continuation run with the loaded AppSettings. With null settings it only logs a warning.
    // Otherwise it prepares the controller's reports (reached through the SendReportsCall in
    // second), sends them on the Executor in first, then completes reportsHandled. Both paths
    // return a task already completed with null.
    override fun then(o: Any?): TaskResult
    {
        val task: CompletedTask
        if ((o as AppSettings?) == null)
        {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = TaskHelpers.forResult(null)
        }
        else
        {
            CrashReportController.prepareReports(((this.second as SendReportsCall).owner as j4_2).d as CrashReportController)
            (((this.second as SendReportsCall).owner as j4_2).d as CrashReportController).reporter.sendReports(null, this.first as Executor)
            (((this.second as SendReportsCall).owner as j4_2).d as CrashReportController).reportsHandled.complete(null)
            task = TaskHelpers.forResult(null)
        }
        return task
    }

    // Kind-9 form: each map is copied while its own lock is held, and the entries are then walked
    // outside the locks, so no lock is held while results are failed. Entries flagged true are
    // always failed, and the others only when failAll is set. Each BasePendingResult key is passed
    // the status, and each TaskCompletion key gets an ApiException built from it.
    fun failPending(failAll: Boolean, status: Status)
    {
        val map: HashMap<BasePendingResult<*>, Boolean>
        synchronized(this.first as Map<*, *>) {
            map = HashMap<BasePendingResult<*>, Boolean>(this.first as Map<BasePendingResult<*>, Boolean>)
        }
        val hashMap: HashMap<TaskCompletion<*>, Boolean>
        synchronized(this.second as Map<*, *>) {
            hashMap = HashMap<TaskCompletion<*>, Boolean>(this.second as Map<TaskCompletion<*>, Boolean>)
        }
        for (e in map.entries)
        {
            if (failAll || e.value)
            {
                e.key.n0(status)
            }
        }
        for (e in hashMap.entries)
        {
            if (failAll || e.value)
            {
                e.key.trySetException(ApiException(status))
            }
        }
    }

    // Kind-11 form: runs the callbacks in first, then those in second, each in ascending key order
    // because both maps are TreeMaps. Every callback gets the scope and a one-element list
    // wrapping the event. Before each callback in first, the event state is cloned, and the clone
    // is written back when the code is 2 or -1 (-1 when the result is not a g_2).
    fun executeAll(scope: WorkCommandHelper, event: EventBundle)
    {
        val p7_ = p7_2(event)
        for (key in (this.first as TreeMap<Int, o_2>).keys)
        {
            val copy = (event.state as c_2).clone() as c_2
            val result: n_2 = ((this.first as TreeMap<*, *>)[key] as o_2).a(scope, Collections.singletonList(p7_))
            val code: Int = if (result is g_2) Utilities.toResultCode(result.m()) else -1

            // Results other than 2 and -1 keep the changed state.
            if (code != 2 && code != -1)
            {
                continue
            }
            event.state = copy
        }
        for (key in (this.second as TreeMap<Int, o_2>).keys)
        {
            val result: n_2 = ((this.second as TreeMap<*, *>)[key] as o_2).a(scope, Collections.singletonList(p7_))
            if (result is g_2)
            {
                Utilities.toResultCode(result.m())
            }
        }
    }

    // Kind 10 prints the owner's simple class name followed by the entries in braces, e.g. class
    // Job with "id=3" and "state=ok" gives "Job{id=3, state=ok}". Every other kind uses Object's
    // default text.
    override fun toString(): String
    {
        when(this.type)
        {
            10 ->
            {
                val acc: StringBuilder = StringBuilder(100)
                acc.append(this.second!!.javaClass.getSimpleName())
                acc.append('{')
                val n: Int = (this.first as List<*>).size
                for (i in 0 until n)
                {
                    acc.append((this.first as List<*>)[i] as String?)
                    if (i < n - 1)
                    {
                        acc.append(", ")
                    }
                }
                acc.append('}')
                return acc.toString()
            }
            else -> return super.toString()
        }
    }

    // The argument order is reversed: the second value comes first and the first value last, and
    // the caller picks the tag.
    constructor(secondValue: Any?, kind: Int, firstValue: Any?)
    {
        this.type = kind
        this.second = secondValue
        this.first = firstValue
    }

    // Kind 8 from options: first ends up holding the options' flag and second their payload.
    constructor(options: ConfigOptions)
    {
        this.type = 8
        this.first = java.lang.Boolean.FALSE
        val defaults = ConfigOptions.DEFAULT
        options.javaClass
        this.first = options.flag
        this.second = options.payload
    }

    // Kind 12 holds a scope and a variable name, which c uses to declare that name in the scope.
    constructor(scope: WorkCommandHelper?, name: String?)
    {
        this.type = 12
        this.first = scope
        this.second = name
    }

    // Kind 0: the database goes in first and an InsertionAdapter built for this holder in second.
    constructor(c: Database?)
    {
        this.type = 0
        this.first = c
        this.second = InsertionAdapter(this, c, 3)
    }

    // Fills the slots for the given kind. 5 gets the lock and tracker map, and 11 the two ordered
    // callback maps. 14 gets two Rects and 8 a FALSE flag. 9 gets two synchronized WeakHashMaps,
    // whose keys this holder does not keep alive. 7 and 17 leave both slots null, and any other
    // kind gets PrimaryState and SecondaryState.
    constructor(kind: Int, provider: Any?)
    {
        this.type = kind
        when(kind)
        {
            5 ->
            {
                this.first = Any()
                this.second = LinkedHashMap<Any?, Any?>()
            }
            11 ->
            {
                this.first = TreeMap<Int, o_2>()
                this.second = TreeMap<Int, o_2>()
            }
            14 ->
            {
                this.first = Rect()
                this.second = Rect()
            }
            17, 7 ->
            {
            }
            8 ->
            {
                this.first = java.lang.Boolean.FALSE
            }
            9 ->
            {
                this.first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else ->
            {
                this.first = PrimaryState()
                this.second = SecondaryState()
            }
        }
    }

    // Kind 10: the owner goes in second and an empty entry list in first, which append fills and
    // toString prints.
    constructor(owner: Any?)
    {
        this.type = 10
        k4_2.n(owner)
        this.second = owner
        this.first = ArrayList<Any?>()
    }

    // Kind 2: two empty NodeSets used by updateNode and removeNode.
    constructor()
    {
        this.type = 2
        this.first = NodeSet(0)
        this.second = NodeSet(0)
    }
}

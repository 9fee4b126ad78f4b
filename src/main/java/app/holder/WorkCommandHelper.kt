/*
 * Bundles several unrelated helpers in one class with four untyped fields. Each constructor
 * decides what context, extra, list and cache hold, and each method casts them back, so a method
 * only works on an instance built by its matching constructor. The main uses are a scoped variable
 * table driven by an evaluator in extra, an adapter from support action-mode callbacks to a
 * platform ActionMode.Callback, and a Room-style store for SystemIdInfo rows. The others are a
 * single-consumer message queue over a coroutine channel, a reflective no-argument instance
 * creator for Gson, and a builder for binary image records.
 */
package app.holder

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.text.TextUtils
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import actionmode.SupportActionMode
import actionmode.SupportActionModeCallback
import actionmode.SupportActionModeWrapper
import aidl.TabsServiceBinder
import ui.bridge.ActionLambda
import channels.ClosedResult
import channels.FailedResult
import channels.MessageChannel
import collection.IndexedArrayMap
import collection.LongSparseList
import collection.SimpleMap
import compat.CompatMenuItem
import customtabs.TabsServiceConnection
import datastore.ActorLoopBlock
import datastore.ActorMessage
import datastore.MessageConsumer
import dbutil.CursorColumns
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedComponentImpl
import app.di.AppSingletonProvider
import fallback.UnsupportedAllocator
import app.compose.interop.ComposeBlockFunction
import helpers.Utilities
import inject.ValueProvider
import app.animation2.DispatchingLambda
import launcher.CoroutineLauncher
import menu.MenuItemWrapper
import menu.MenuModel
import menu.MenuWrapper
import observers.ForwardingListener
import reflection.InputStreamAllocator
import reflection.ObjectConstructor
import reflection.StreamClassAllocator
import reflection.UnsafeInstanceAllocator
import registry.ListenerRegistry
import report.BinaryImageRecord
import room.Database
import room.EntityInserter
import app.callbacks2.RoomSQLiteQuery
import support.InstanceAllocator
import text.StringHelpers

import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.n_2

import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException

class WorkCommandHelper : SupportActionModeCallback, ObjectConstructor
{
    // The meaning of these fields depends on the constructor, so check the constructor before
    // changing any cast below.
    var context: Any? = null
    var extra: Any? = null
    var list: Any? = null
    var cache: Any? = null

    // Queue form: context is the scope, extra the consumer, list a channel from CoroutineLauncher
    // and cache the count of pending messages. If the scope has a Job, a completion handler built
    // from onComplete, this helper and DATA_STORE_CANCEL is registered on it; without a Job
    // nothing is registered.
    constructor(scope: CoroutineScope, onComplete: ActionLambda, consumeMessage: MessageConsumer)
    {
        val onUndeliveredElement = ComposeBlockFunction.DATA_STORE_CANCEL
        this.context = scope
        this.extra = consumeMessage
        this.list = CoroutineLauncher.channel(Int.MAX_VALUE, null, 6)
        this.cache = AtomicInteger(0)
        val job = (this.context as CoroutineScope).coroutineContext[m0_2.m] as Job?
        if (job != null)
        {
            job.invokeOnCompletion(DispatchingLambda(16, onComplete, this, onUndeliveredElement) as (Throwable?) -> Unit)
        }
    }

    // Registers a ForwardingListener that wraps this helper with the registry and keeps it in
    // cache; context starts as an empty set.
    constructor(registry: ListenerRegistry, holder: j4_2?)
    {
        this.extra = holder
        this.list = registry
        val listener = ForwardingListener(0, this)
        this.cache = listener
        registry.addListener(listener)
        this.context = HashSet<Any?>()
    }

    // Child scope: own variables and constants, looked up through the parent chain.
    constructor(parent: WorkCommandHelper?, evaluator: j4_2?)
    {
        // Scope form: list holds this scope's variables, cache its constants, context the parent
        // scope or null at the root, and extra the evaluator.
        this.list = HashMap<String?, n_2>()
        this.cache = HashMap<String?, n_2>()
        this.context = parent
        this.extra = evaluator
    }

    // Kind 9 leaves all four fields null; any other kind gets empty indexed, sparse and
    // long-sparse collections.
    constructor(kind: Int)
    {
        if (kind == 9)
        {
            return
        }

        this.context = IndexedArrayMap()
        this.extra = SparseArray<Any?>()
        this.list = LongSparseList()
        this.cache = IndexedArrayMap()
    }

    // Store form: context is the database and extra the inserter used by insertSystemIdInfo; list
    // and cache hold two SharedStatements.
    constructor(b: Database?)
    {
        this.context = b
        this.extra = InsertionAdapter(this, b, 2)
        this.list = SharedStatement(b, 0)
        this.cache = SharedStatement(b, 1)
    }

    // Custom tabs session data, stored exactly as given: connection, service binder, component
    // name and context.
    constructor(connection: TabsServiceConnection?, b: TabsServiceBinder?, c1: ComponentName?, d: Context?)
    {
        this.cache = connection
        this.context = b
        this.extra = c1
        this.list = d
    }

    // Adapter form: extra is the Context used to build wrappers, context the platform callback,
    // list the cached action-mode wrappers and cache the menu-to-wrapper map.
    constructor(c1: Context?, b: ActionMode.Callback?)
    {
        this.extra = c1
        this.context = b
        this.list = ArrayList<SupportActionModeWrapper>()
        this.cache = SimpleMap()
    }

    // Instance-creator form: cache holds the holder, extra the class to create and list its Type
    // for error messages. context receives the first strategy that can be set up, and falls back
    // to UnsupportedAllocator when all three reflective lookups throw.
    constructor(holder: j4_2?, c1: Class<*>?, type: Type?)
    {
        this.cache = holder
        this.extra = c1
        this.list = type
        // Prefer sun.misc.Unsafe, then the ObjectStreamClass and ObjectInputStream hooks.
        val allocator: InstanceAllocator = try
        {
            val c2 = Class.forName("sun.misc.Unsafe")
            val declaredField = c2.getDeclaredField("theUnsafe")
            declaredField.isAccessible = true
            val any = declaredField.get(null)
            val method = c2.getMethod("allocateInstance", Class::class.java)
            UnsafeInstanceAllocator(method, any)
        }
        catch (e: Exception)
        {
            try
            {
                val declaredMethod = ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                declaredMethod.isAccessible = true
                // The id is obtained once with Object as the argument and stored next to the
                // newInstance method in the allocator.
                val intValue = declaredMethod.invoke(null, Any::class.java) as Int
                val declaredMethod1 = ObjectStreamClass::class.java.getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                declaredMethod1.isAccessible = true
                StreamClassAllocator(intValue, declaredMethod1)
            }
            catch (e: Exception)
            {
                try
                {
                    val declaredMethod = ObjectInputStream::class.java.getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    declaredMethod.isAccessible = true
                    InputStreamAllocator(declaredMethod)
                }
                catch (e: Exception)
                {
                    UnsupportedAllocator()
                }
            }
        }

        this.context = allocator
    }

    constructor(b: AppSingletonProvider?, c1: ActivityRetainedComponentImpl?, d: ActivityComponentImpl?)
    {
        this.context = b
        this.extra = c1
        this.list = d
    }

    constructor(b: ValueProvider?, c1: ValueProvider?, d: ValueProvider?, e: ValueProvider?)
    {
        this.context = b
        this.extra = c1
        this.list = d
        this.cache = e
    }

    // Each callback maps the support action mode and menu to platform wrappers, reusing cached
    // ones, then forwards to the ActionMode.Callback in context and returns its result.
    override fun onPrepareActionMode2(actionMode: SupportActionMode, menu: MenuModel): Boolean = (this.context as ActionMode.Callback).onPrepareActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu))

    // Unlike modes and menus, menu items are wrapped anew on every click rather than cached.
    override fun onActionItemClicked2(actionMode: SupportActionMode, item: MenuItem): Boolean = (this.context as ActionMode.Callback).onActionItemClicked(getActionModeWrapper(actionMode), MenuItemWrapper(this.extra as Context, item as CompatMenuItem))

    override fun onCreateActionMode2(actionMode: SupportActionMode, menu: MenuModel): Boolean = (this.context as ActionMode.Callback).onCreateActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu))

    override fun onDestroyActionMode2(actionMode: SupportActionMode) = (this.context as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(actionMode))

    // Creates an instance of the class in extra through the allocator chosen at construction. Any
    // exception is rethrown as a RuntimeException that names the Type in list.
    override fun construct(): Any?
    {
        try
        {
            return (this.context as InstanceAllocator).newInstance(this.extra as Class<*>?)
        }
        catch (e: Exception)
        {
            throw RuntimeException("Unable to invoke no-args constructor for " + (this.list as Type?)
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e)
        }
    }

    // context is baseAddress, extra size, list name, and cache is an optional field passed through
    // unchecked. Each missing required field adds its name to the message, e.g. missing
    // baseAddress and size gives "Missing required properties: baseAddress size".
    fun buildBinaryImage(): BinaryImageRecord
    {
        var s: String
        if ((this.context as Long?) == null)
        {
            s = " baseAddress"
        }
        else
        {
            s = ""
        }
        if ((this.extra as Long?) == null)
        {
            s = s + " size"
        }
        if ((this.list as String?) == null)
        {
            s = StringHelpers.concatStrings(s, " name")
        }
        if (!s.isEmpty())
        {
            throw IllegalStateException("Missing required properties:" + s)
        }
        return BinaryImageRecord(this.context as Long?, this.extra as Long?, this.list as String?, this.cache as String?)
    }

    // Searches linearly for a wrapper around this exact action mode, comparing by identity, not
    // equals. The first call for a mode creates a wrapper and appends it, so later callbacks for
    // that mode get the same wrapper.
    fun getActionModeWrapper(actionMode: SupportActionMode): SupportActionModeWrapper
    {
        val size = (this.list as ArrayList<*>).size
        for (index in 0 until size)
        {
            val wrapper = (this.list as ArrayList<*>)[index] as SupportActionModeWrapper?
            if (wrapper != null && wrapper.actionMode === actionMode)
            {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(this.extra as Context, actionMode)
        (this.list as ArrayList<SupportActionModeWrapper>).add(wrapper)
        return wrapper
    }

    // Returns the cached Menu wrapper for this menu, or creates one with the Context in extra and
    // caches it.
    fun getMenuWrapper(menu: MenuModel): Menu
    {
        var wrapper = (this.cache as SimpleMap).get(menu) as Menu?
        if (wrapper == null)
        {
            wrapper = MenuWrapper(this.extra as Context, menu)
            (this.cache as SimpleMap).put(menu, wrapper)
        }
        return wrapper
    }

    // Looks up the row for this exact work spec id and generation. It returns null when no row
    // matches and otherwise reads only the first row. Parameters 1 and 2 follow the placeholder
    // order in the SQL. The cursor and the query are both released in finally, even when a column
    // lookup throws.
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo?
    {
        val workSpecId = id.workSpecId
        val query = RoomSQLiteQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        if (workSpecId == null)
        {
            query.bindNull(1)
        }
        else
        {
            query.bindString(1, workSpecId)
        }
        query.bindLong(2, id.generation.toLong())
        (this.context as Database).assertNotMainThread()
        val cursor: Cursor = Utilities.query(this.context as Database, query, false)
        var info: SystemIdInfo? = null
        try
        {
            val workSpecIdColumn = CursorColumns.getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationColumn = CursorColumns.getColumnIndexOrThrow(cursor, "generation")
            val systemIdColumn = CursorColumns.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst())
            {
                val specId = if (!cursor.isNull(workSpecIdColumn)) cursor.getString(workSpecIdColumn) else null
                val generation = cursor.getInt(generationColumn)
                val systemId = cursor.getInt(systemIdColumn)
                info = SystemIdInfo(specId, generation, systemId)
            }
        }
        finally
        {
            cursor.close()
            query.release()
        }
        return info
    }

    // Inserts through the inserter in extra inside a transaction. If insert throws,
    // setTransactionSuccessful is skipped, so the transaction ends in finally without being marked
    // successful.
    fun insertSystemIdInfo(info: SystemIdInfo?)
    {
        (this.context as Database).assertNotMainThread()
        (this.context as Database).beginTransaction()
        try
        {
            (this.extra as EntityInserter).insert(info)
            (this.context as Database).setTransactionSuccessful()
        }
        finally
        {
            (this.context as Database).endTransaction()
        }
    }

    // Offers the message without suspending. On a closed channel it throws the close cause, or a
    // ClosedSendChannelException when the channel closed without one. Any other failed send throws
    // IllegalStateException. Only after a successful send is the pending count in cache
    // incremented.
    fun enqueueMessage(message: ActorMessage?)
    {
        val value = (this.list as MessageChannel).trySend(message)
        if (value is ClosedResult)
        {
            var th = (value as? ClosedResult)?.cause
            if (th == null)
            {
                th = ClosedSendChannelException("Channel was closed normally")
            }

            throw th
        }

        if (value is FailedResult)
        {
            throw IllegalStateException("Check failed.")
        }

        // Only the first pending message starts the consumer coroutine.
        if ((this.cache as AtomicInteger).getAndIncrement() == 0)
        {
            // E.g. when the count goes from 0 to 1 the consumer loop is launched on the scope in
            // context; a message sent while the count is 1 just waits in the channel.
            CoroutineLauncher.launch(this.context as CoroutineScope, null, null, ActorLoopBlock(this, null), 3)
        }
    }

    // Creates a scope whose parent is this one and which shares this scope's evaluator.
    fun createChildScope(): WorkCommandHelper
    {
        return WorkCommandHelper(this, this.extra as j4_2)
    }

    // Evaluates the statements in iterator order within this scope and returns the last result, or
    // n_2.b0 when there are none. It stops at the first h_2 result and returns that.
    fun evaluateAll(statements: e_2): n_2
    {
        var result = n_2.b0
        val iterator = statements.C()
        while (iterator.hasNext())
        {
            val index = iterator.next() as Int
            result = (this.extra as j4_2).i(this, statements.v(index))
            if (result is h_2)
            {
                break
            }
        }
        return result
    }

    fun evaluate(statement: n_2?): n_2
    {
        return (this.extra as j4_2).i(this, statement)
    }

    // Walks up from this scope through its parents and returns the value from the nearest scope
    // whose variables contain the name, so a child variable hides a parent variable of the same
    // name. When no scope defines the name, it throws "x is not defined".
    fun lookup(name: String?): n_2?
    {
        var scope = this
        while (!(scope.list as Map<*, *>).containsKey(name))
        {
            val parent = scope.context as WorkCommandHelper?
            if (parent == null)
            {
                throw IllegalArgumentException(String.format("%s is not defined", name))
            }
            scope = parent
        }
        return (scope.list as Map<*, *>)[name] as n_2?
    }

    // Constants in cache cannot be overwritten.
    fun declare(name: String?, value: n_2?)
    {
        // Writes only into this scope, even when a parent defines the name, so a child can shadow
        // it. A null value deletes the local entry instead of storing null.
        if (!(this.cache as Map<*, *>).containsKey(name))
        {
            if (value == null)
            {
                (this.list as MutableMap<String?, n_2>).remove(name)
                return
            }
            (this.list as MutableMap<String?, n_2>)[name] = value
        }
    }

    // Same upward walk as lookup, but returns false instead of throwing when no scope defines the
    // name.
    fun isDefined(name: String?): Boolean
    {
        var scope = this
        while (!(scope.list as Map<*, *>).containsKey(name))
        {
            val parent = scope.context as WorkCommandHelper?
            if (parent == null)
            {
                return false
            }
            scope = parent
        }
        return true
    }

    // Assigns in the nearest scope that defines the name, or in this one.
    fun assign(name: String?, value: n_2?)
    {
        // Example: the parent defines x and the child does not, so assigning in the child moves to
        // the parent and updates x there. If nothing above defines the name, the loop stops at
        // this scope and the value is created here. The constant check and the null removal apply
        // to the scope chosen this way.
        var scope = this
        while (!(scope.list as Map<*, *>).containsKey(name))
        {
            val parent = scope.context as WorkCommandHelper?
            if (parent == null || !parent.isDefined(name))
            {
                break
            }
            scope = parent
        }
        if (!(scope.cache as Map<*, *>).containsKey(name))
        {
            if (value == null)
            {
                (scope.list as MutableMap<String?, n_2>).remove(name)
                return
            }
            (scope.list as MutableMap<String?, n_2>)[name] = value
        }
    }

    companion object
    {
        // Binds to the custom tabs service, limited to package s when s is non-empty and otherwise
        // open to any app that handles the action. The connection keeps the application context
        // rather than the caller's context, so an activity is not retained. Returns the result of
        // bindService.
        @JvmStatic
        fun bindCustomTabsService(context: Context, s: String?, connection: TabsServiceConnection): Boolean
        {
            val tabsConnection = connection
            tabsConnection.applicationContext = context.applicationContext
            val intent = Intent("android.support.customtabs.action.CustomTabsService")
            if (!TextUtils.isEmpty(s))
            {
                intent.setPackage(s)
            }
            return context.bindService(intent, tabsConnection, 33)
        }
    }
}

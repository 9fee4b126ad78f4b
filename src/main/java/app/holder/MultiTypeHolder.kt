/*
 * A single holder class whose behaviour depends on an integer kind, set by each constructor, and
 * on three untyped slots named primary, secondary and tertiary. Each constructor fills the slots
 * with the objects its kind needs. Each method casts the slots back to the types it expects, so a
 * method only works on a holder built with matching contents. The methods cover layout measuring,
 * image request options, database tag queries, builders that check required slots, view model
 * lookup and updating names on tracked clients. clone and toString choose their behaviour by
 * switching on kind.
 */
package app.holder

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.a0_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.l1_2
import androidx.lifecycle.l_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.n1_2
import androidx.lifecycle.q_2
import androidx.lifecycle.y_2
import appmodule.Component
import appmodule.ContextModule
import appmodule.DataSource
import appmodule.Settings
import bitmapconfig.BitmapConfigs
import coil.request.NullRequestDataException
import coil.target.GenericViewTarget
import compat.ScrollIndicators
import compat.TwilightState
import database.Database
import database.InsertionAdapter
import database.Query
import dbutil.DbUtils
import drawing.DrawState
import extrakeys.ExtraKeys
import extras.EmptyExtras
import extras.Extras
import extras.MutableExtras
import factories.DefaultFactories
import fontresolve.ResolveResult
import identity.IdentityEditor
import imageloader.ImageLoader
import imagerequest.CachePolicy
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.Options
import imagesize.Dimensions
import imagesize.Scale
import imagesize.Size
import imageutil.ConnectivityMonitor
import imageutil.HardwareBitmapService
import imageutil.HardwareBitmaps
import imageutil.RequestUtils
import imageutil.StaticHardwareBitmapService
import imageutil.TransformationConfigs
import app.holder.HolderProvider as Provider
import inputcontent.ContentInfoSource
import keyboard.KeyboardActions
import keyframe.FrameInfo
import linearsolver.GoalRow
import linearsolver.SolverVariable
import linking.LinkSource
import linking.LinkTarget
import mainthread.MainThreadExecutor
import measuring.Measure
import measuring.Measurer
import ownerextras.OwnerExtras
import priority.Priority
import scheduling.ConfigValue
import scrolling.ScrollCallback
import shared.SharedDefaults
import state.ValueState
import taskexecutor.SerialExecutor
import tracking.TrackedClient
import transport.TransportContext
import valuecallback.ValueCallback
import valuehandler.ValueHandler
import valuesource.ValueSource
import widgets.DimensionBehaviour
import widgets.Widget
import widgets.WidgetContainer
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService

/**
 * Each interface method reads one slot directly, for example getContentUri reads primary and
 * getDescription reads secondary, so its result depends on which constructor built the holder.
 */
open class MultiTypeHolder : ContentInfoSource, ScrollCallback, Provider, Cloneable {
    companion object{
        @JvmField
        var sharedInstance: MultiTypeHolder? = null


        /**
         * A NullRequestDataException uses the request's fallback drawable first, and falls back to
         * the error drawable only when no fallback resolves. Any other throwable goes straight to
         * the error drawable. Each lookup passes the resource id, the explicit drawable and the
         * default to RequestUtils.getDrawable.
         */
        @JvmStatic
        fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val error = if (throwable is NullRequestDataException) {
                RequestUtils.getDrawable(request, request.fallbackRes, request.fallbackDrawable, request.defaults.fallback)
                    ?: RequestUtils.getDrawable(request, request.errorRes, request.errorDrawable, request.defaults.error)
            } else {
                RequestUtils.getDrawable(request, request.errorRes, request.errorDrawable, request.defaults.error)
            }

            return ErrorResult(error, request, throwable)
        }


        /**
         * A non-hardware config is accepted at once. A hardware config also needs
         * request.allowHardware, and a view target must not be attached to a window without
         * hardware acceleration. For example, a hardware config with allowHardware true and a
         * detached view returns true, because the attached check fails first.
         */
        @JvmStatic
        fun canUseConfig(request: ImageRequest, config: Bitmap.Config?): Boolean {
            // Short-circuit if we can always use the requested config.
            if (!BitmapConfigs.isHardware(config)) return true

            // If we don't allow hardware bitmaps, we can't use a hardware bitmap.
            if (!request.allowHardware) return false

            // Don't use a hardware bitmap if the target view is attached to a window
            // that isn't hardware accelerated.
            val target = request.target
            if (target is GenericViewTarget<*>) {
                val view = target.n()
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }

            return true
        }
    }


    /**
     * Set by every constructor. The (kind, type) constructor, clone and toString branch on it.
     */
    @JvmField
    var kind:Int=0
    /**
     * Untyped slot. Its meaning, and the cast each method applies to it, depend on kind.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 10 holds three parallel arrays of the given length, all entries null at first, which
     * setEntry fills one index at a time.
     */
    constructor(size:Int){
        this.kind=10;
        this.primary = arrayOfNulls<Array<String>>(size)
        this.secondary = arrayOfNulls<IntArray>(size)
        this.tertiary = arrayOfNulls<IntArray>(size)
    }

    constructor(kind:Int, value: Any?){
        this.kind=kind;
    }

    /**
     * Slots that a branch does not assign stay null. Any kind without its own branch gets a list,
     * a DrawState and a 64-element float array.
     */
    constructor(kind:Int,type:Int){
        this.kind=kind;
        // The initial contents depend on the holder kind.
        when(kind){
            20->{
                tertiary = ArrayList<Any>()
            }
            16->{
                primary=Collections.emptyList<Any>()
                secondary=Collections.emptyList<Any>()
            }
            19->{
                primary= FrameInfo()
                tertiary=null
            }
            // Kinds 22 and 23 leave all three slots null.
            22,23->{

            }
            // Kind 26 starts with two values built the same way plus an empty list, the same slot
            // layout that the value constructor and clone produce.
            26->{
                primary = com.google.android.gms.internal.measurement.c_2("", 0L, null)
                secondary = com.google.android.gms.internal.measurement.c_2("", 0L, null)
                tertiary = ArrayList<com.google.android.gms.internal.measurement.c_2>()
            }
            else->{
                primary = ArrayList<Any>()
                secondary = DrawState()
                tertiary=FloatArray(64)
            }
        }
    }
    /**
     * Stores the three arguments as given, without checks.
     */
    constructor(kind:Int,primary: Any?,secondary: Any?,tertiary: Any?){
        this.kind=kind;
        this.primary=primary;
        this.secondary=secondary;
        this.tertiary=tertiary;
    }

    /**
     * Kind 13 keeps the intent's data URI, action and MIME type in that order. toString prints
     * them, and getContentUri returns the URI.
     */
    constructor(intent: Intent) : this(13, intent.data, intent.action, intent.type)

    /**
     * Kind 2 holds the context, the location manager that lastKnownLocation queries, and a fresh
     * TwilightState.
     */
    constructor(context: Context, LocationManager: LocationManager){
        this.kind=2;
        this.tertiary=TwilightState();
        this.primary = context;
        this.secondary = LocationManager;
    }

    constructor( v: Any?){
        this.kind=29;
    }


    /**
     * Kind 14 keeps the fragment, its frame layout and the first argument in tertiary.
     */
    constructor(q: androidx.viewpager2.adapter.d_2, fragment: Fragment,frameLayout:FrameLayout){
        this.kind=14;
        this.primary = fragment;
        this.secondary=frameLayout;
        this.tertiary=q;
    }


    /**
     * Kind 11 uses the no-argument Handler constructor, which binds to the calling thread's looper
     * and throws if that thread has none. postFrameCallback posts through this handler.
     */
    constructor(provider: y_2) {
        this.kind=11
        this.primary = a0_2(provider)
        this.secondary = Handler()
    }


    /**
     * The Int marker routes to the overload that supplies EmptyExtras.instance as the default
     * extras.
     */
    constructor(store: m1_2, factory: j1_2) : this(store, factory, 0)

    /**
     * Kind 12 holds the store, the factory and the default extras that getViewModel copies into
     * each creation.
     */
    constructor(store: m1_2, factory: j1_2, defaultCreationExtras: Extras) {
        this.kind=12
        this.primary=store
        this.secondary=factory
        this.tertiary=defaultCreationExtras
    }

    constructor(store: m1_2, factory: j1_2, unused: Int) : this(store, factory, EmptyExtras.instance)

    /**
     * The factory comes from the owner when the owner is an l_2, and otherwise from
     * DefaultFactories.
     */
    constructor(owner: n1_2) : this(
        owner.viewModelStore,
        if (owner is l_2) owner.defaultViewModelProviderFactory else DefaultFactories.defaultFactory(),
        OwnerExtras.defaultExtras(owner)
    )

    constructor(owner: n1_2, factory: j1_2) : this(
        owner.viewModelStore,
        factory,
        OwnerExtras.defaultExtras(owner)
    )

    /**
     * Kind 25 stores both arguments and puts SharedDefaults.instance in tertiary.
     */
    constructor(client: com.braintreepayments.api.q_2, analytics: com.google.android.gms.internal.measurement.j4_2) {
        this.kind=25
        this.primary=client
        this.secondary=analytics
        this.tertiary=SharedDefaults.instance
    }

    /**
     * Kind 6 stores resolveResult.value as read at construction. Later changes to the result do
     * not change tertiary.
     */
    constructor(resolveResult: ResolveResult, parent: MultiTypeHolder?) {
        this.kind=6
        this.primary=resolveResult
        this.secondary=parent
        this.tertiary=resolveResult.value
    }

    /**
     * Kind 24 keeps the name in tertiary, with the source and handler in the first two slots.
     */
    constructor(name: String?, source: ValueSource, handler: ValueHandler) {
        this.kind=24
        this.tertiary=name
        this.primary=source
        this.secondary=handler
    }

    /**
     * Kind 26 keeps the value in primary and the result of its clone() in secondary. The empty
     * list in tertiary is filled by clone().
     */
    constructor(value: com.google.android.gms.internal.measurement.c_2) {
        this.kind=26
        this.primary=value
        this.secondary=value.clone() as com.google.android.gms.internal.measurement.c_2
        this.tertiary=ArrayList<com.google.android.gms.internal.measurement.c_2>()
    }

    /**
     * Kind 18 picks the hardware bitmap service once, by SDK level. Below 26, or when
     * HardwareBitmaps.blocked is set, the service is built with false. Levels 26 and 27 get a
     * separate implementation. Higher levels get true, so SDK 29 unblocked yields
     * StaticHardwareBitmapService(true). buildBitmapRequest consults this service.
     */
    constructor(imageLoader: ImageLoader, connectivity: ConnectivityMonitor) {
        this.kind=18
        this.primary=imageLoader
        this.secondary=connectivity
        val sdk = Build.VERSION.SDK_INT
        // Pick the hardware bitmap policy for this platform version.
        this.tertiary = if (sdk < 26 || HardwareBitmaps.blocked) {
            StaticHardwareBitmapService(false)
        } else if (sdk == 26 || sdk == 27) {
            com.google.android.gms.internal.measurement.m0_2()
        } else {
            StaticHardwareBitmapService(true)
        }
    }

    /**
     * Kind 0 holds the database plus two adapters built with this holder and the database.
     * insertTags writes through the adapter in secondary.
     */
    constructor(db: Database) {
        this.kind=0
        this.primary=db
        this.secondary=InsertAdapter(this, db, 6)
        this.tertiary=StatementAdapter(this, db, 0)
    }

    /**
     * Kind 17 has a main-looper Handler, a MainThreadExecutor built with this holder, and a
     * SerialExecutor around the service that executeOnBackground submits to.
     */
    constructor(service: ExecutorService) {
        this.kind=17
        this.secondary=Handler(Looper.getMainLooper())
        this.tertiary=MainThreadExecutor(0, this)
        this.primary=SerialExecutor(service)
    }

    /**
     * Kind 19 keeps one reusable FrameInfo that setAndGetValue fills, and the callback that
     * getStoredValue returns by default.
     */
    constructor(callback: ValueCallback) {
        this.kind=19
        this.primary=FrameInfo()
        this.tertiary=callback
    }

    /**
     * Kind 7 leaves primary null, and primary is the only slot the kind 7 toString reads.
     */
    constructor(row: GoalRow, other: GoalRow) {
        this.kind=7
        this.tertiary=row
        this.secondary=other
    }

    /**
     * Kind 8 holds the list for collectMatchConstraintWidgets, the reusable Measure for
     * measureWidget and the container for applyMeasuredSize.
     */
    constructor(container: WidgetContainer) {
        this.kind=8
        this.primary=ArrayList<Any>()
        this.secondary=Measure()
        this.tertiary=container
    }



    /**
     * Min width and height are cleared while the new size is set, then restored, with a negative
     * previous value restored as 0 (for example, -5 becomes 0). The container stored in tertiary,
     * not necessarily the argument, then gets the pass value and lays out.
     */
    fun applyMeasuredSize(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val previousWidth = container.minWidth
        val previousHeight = container.minHeight

        container.minWidth = 0
        container.minHeight = 0

        container.setWidth(width)
        container.setHeight(height)

        container.minWidth = if (previousWidth < 0) 0 else previousWidth
        container.minHeight = if (previousHeight < 0) 0 else previousHeight

        val gVar = this.tertiary as WidgetContainer
        gVar.pass=pass;
        gVar.layout();
    }


    /**
     * The list is cleared first, so repeated calls do not pile up. A widget is collected if either
     * its horizontal (index 0) or vertical (index 1) behaviour is MATCH_CONSTRAINT. For example,
     * children (MATCH_CONSTRAINT, FIXED) and (FIXED, FIXED) collect only the first. The
     * container's dependency graph is then marked for rebuild.
     */
    fun collectMatchConstraintWidgets(container: WidgetContainer) {


        (primary as ArrayList<*>).clear()
        val widgetsSize = container.children.size
        for (i in 0 until widgetsSize) {
            val widget = container.children[i] as Widget
            val dimensionBehaviours = widget.dimensionBehaviours
            val dimensionBehaviour1 = dimensionBehaviours[0]
            val dimensionBehaviour2 = dimensionBehaviours[1]
            if (dimensionBehaviour1 == DimensionBehaviour.MATCH_CONSTRAINT || dimensionBehaviour2 == DimensionBehaviour.MATCH_CONSTRAINT) {
                (primary as ArrayList<Widget>).add(widget)
            }
        }

        container.dependencyGraph.needsRebuild=true

    }



    /**
     * Every missing required field is named in one exception message. For example, with both unset
     * the message is "Missing required properties: backendName priority". secondary is optional
     * and passes through even when null.
     */
    fun buildTransportContext(): TransportContext {
        var str = ""
        if (primary as String? == null) {
            str += " backendName"
        }
        if (this.tertiary  == null) {
            str += " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return TransportContext(
            primary as String,
            secondary as ByteArray?,
            tertiary as Priority
        )
    }

    /**
     * Null is rejected when the value is set, so the build step only sees a missing priority if it
     * was never set.
     */
    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        tertiary = priority
    }

    /**
     * Rejects null so that primary holds either a real name or nothing.
     */
    fun setBackendName( str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        primary = str;
    }

    /**
     * Uses the same check as buildTransportContext, over delta, maxAllowedDelay and flags. For
     * example, only flags missing gives "Missing required properties: flags".
     */
    fun buildConfigValue(): ConfigValue {
        var str = ""
        if (primary == null) {
            str += " delta"
        }
        if (secondary == null) {
            str += " maxAllowedDelay"
        }
        if (tertiary == null) {
            str = "$str flags"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return ConfigValue(
           primary as Long ,
            secondary as Long,
            tertiary as Set<*>
        )
    }

    /**
     * Both providers are queried again on each call, so every call builds a new Component. A null
     * context ends the call with a NullPointerException before anything is built.
     */
    override fun get(): Any? {
        val dataSource = (primary as Provider).get()
        val settings = (secondary as Provider).get() as Settings
        val context = (tertiary as ContextModule).contextSource.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return Component(dataSource as DataSource, settings, context)
    }

    /**
     * Stores the name, then updates clients in list order. The read lock covers only reading the
     * current identity, and the commit happens after it is released. A client without a connector
     * throws, and clients earlier in the list keep their new name.
     */
    fun propagateName(str: String?) {
        primary=str;
        for (client in tertiary as List<TrackedClient>) {
            val connector = client.connector
                ?: throw UninitializedPropertyAccessException("lateinit property connector has not been initialized")
            val state = connector.state
            val lock = state.lock.readLock()
            lock.lock()
            val identity = try {
                state.current
            } finally {
                lock.unlock()
            }
            val mutableIdentity = IdentityEditor(identity, state)
            mutableIdentity.name = str
            mutableIdentity.commit()
        }
    }

    /**
     * Submits work to the SerialExecutor that the kind 17 constructor placed in primary.
     */
    fun executeOnBackground(runnable: Runnable) {
        (primary as SerialExecutor).execute(runnable)
    }


    /**
     * Follows the same steps as propagateName but writes the extras field and stores the value in
     * secondary.
     */
    fun propagateExtras(str: String?) {
        secondary = str
        (tertiary as List<TrackedClient>).forEach { it ->
            val connector = it.connector
                ?: throw UninitializedPropertyAccessException("lateinit property connector has not been initialized")
            val state = connector.state
            val lock = state.lock.readLock()
            lock.lock()
            val identity = try {
                state.current
            } finally {
                lock.unlock()
            }
            val mutableIdentity = IdentityEditor(identity, state)
            mutableIdentity.extras = str
            mutableIdentity.commit()
        }
    }
    /**
     * Kind 21 stores the link source and target. The Int argument does not affect the result.
     */
    constructor(n: LinkSource, h: LinkTarget, unused:Int):this(n,h)
    constructor(n: LinkSource,h: LinkTarget){
        this.kind=21
        this.primary=n;
        this.secondary=h;
    }

    /**
     * Writes all three parallel arrays at the same index. The index must be below the size given
     * to the constructor, or the write throws ArrayIndexOutOfBoundsException. Null entries are
     * allowed.
     */
    fun setEntry(index: Int, firstValues: IntArray?, secondValues: IntArray?, names: Array<String>?) {
        (primary as Array<Array<String>?>)[index] = names
        (secondary as Array<IntArray?>)[index] = firstValues
        (tertiary as Array<IntArray?>)[index] = secondValues
    }

    /**
     * The key is a fixed prefix plus the canonical name, so a class a.b.Foo maps to
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo". Local and anonymous classes have
     * no canonical name and are rejected.
     */
    fun getViewModel(modelClass: Class<*>): g1_2 {
        val canonicalName = modelClass.getCanonicalName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return  getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }


    /**
     * A stored instance of the requested class is reused, and the factory is notified when it is
     * an l_2. Otherwise a new model is created with a copy of the default extras plus the key. If
     * the factory does not implement the extras overload, it is retried without extras. Any value
     * previously stored under the key, including one of another class, is replaced and gets
     * onCleared().
     */
    fun getViewModel(modelClass: Class<*>, key: String): g1_2 {
        val viewModel = (primary as m1_2).a.get(key) as g1_2?
        if (modelClass.isInstance(viewModel)) {
            val requeryFactory = secondary as? l1_2
            if (requeryFactory != null) {
                requeryFactory.onRequery(viewModel!!)
            }
            return viewModel as g1_2
        } else {
            val mutableExtras = MutableExtras(tertiary as Extras)
            mutableExtras.set(ExtraKeys.viewModelKey, key)
            var newViewModel: g1_2
            try {
                newViewModel = (secondary as j1_2).create(modelClass as Class<g1_2>, mutableExtras)
            } catch (e: AbstractMethodError) {
                newViewModel = (secondary as j1_2).create(modelClass as Class<g1_2>)
            }
            val oldViewModel = (primary as m1_2).a.put(key, newViewModel) as g1_2?
            if (oldViewModel != null) {
                oldViewModel.onCleared()
            }
            return newViewModel
        }
    }


    /**
     * Returns primary, which for kind 13 is the intent's data URI.
     */
    override fun getContentUri(): Uri? {
        return primary as Uri?
    }

    override fun getLinkUri(): Uri? {
        return  tertiary as Uri?
    }





    /**
     * Returns null when the provider is disabled or when any exception is thrown, such as a
     * SecurityException. The exception is only logged at debug level.
     */
    fun lastKnownLocation(providerName: String): Location? {
        var location: Location? = null
        try {
            if ((secondary as LocationManager).isProviderEnabled(providerName)) {
                location = (secondary as LocationManager).getLastKnownLocation(providerName)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return location
    }

    /**
     * The single FrameInfo in primary is overwritten on every call, so values from an earlier call
     * do not survive. The result comes from getStoredValue, which subclasses may override.
     */
    fun setAndGetValue(startFrame: Float, endFrame: Float, startValue: Any?, endValue: Any?, linearProgress: Float, interpolatedProgress: Float, overallProgress: Float): Any? {
        val variable = primary as FrameInfo
        variable.startFrame = startFrame
        variable.endFrame = endFrame
        variable.startValue = startValue
        variable.endValue = endValue
        variable.linearProgress = linearProgress
        variable.interpolatedProgress = interpolatedProgress
        variable.overallProgress = overallProgress
        return getStoredValue(variable)
    }

    /**
     * Ignores the frame data and returns tertiary unchanged, which for kind 19 is the stored
     * callback.
     */
    open fun getStoredValue(variable: FrameInfo): Any? {
        return tertiary
    }

    /**
     * Returns null for every holder.
     */
    override fun getInputContentInfo(): Any? {

        return null
    }

    /**
     * Only kind 26 can be cloned. The new holder is built from a clone of primary, so its
     * secondary is a clone of that clone, and each element of tertiary is cloned into the new
     * list: a list of two entries yields two cloned entries. Every other kind throws
     * CloneNotSupportedException.
     */
    public override fun clone(): Any {
        return when(kind){
            26->{
                val trackGroup = MultiTypeHolder((primary as com.google.android.gms.internal.measurement.c_2).clone() as com.google.android.gms.internal.measurement.c_2);
                for (format in tertiary as List<com.google.android.gms.internal.measurement.c_2>) {
                    (trackGroup.tertiary as MutableList<Any?>).add(format.clone() as com.google.android.gms.internal.measurement.c_2);
                }
                return trackGroup
            }
            else->{
                throw CloneNotSupportedException();
            }
        }

    }

    /**
     * No-op for every kind.
     */
    override fun requestPermission() {
    }
    /**
     * On each scroll change, passes the scroll view and the two views held in primary and
     * secondary, either of which may be null, to ScrollIndicators.update.
     */
    override fun  onScrollChanged(nestedScrollView:NestedScrollView){
        ScrollIndicators.update(nestedScrollView,primary as View?,secondary as View?);
    }

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }


    /**
     * A null id is bound as SQL NULL. DISTINCT removes duplicate tags, and a null column value is
     * added as null. The cursor is closed and the statement released in finally, even if reading
     * fails.
     */
    fun  getTagsForWork(workSpecId:String?): java.util.ArrayList<String?> {
        val _statement: Query = Query.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, workSpecId)
        }
        (primary  as Database).assertNotMainThread()
        val _cursor: Cursor = DbUtils.query((primary  as Database), _statement, false)
        try {
            val _result: java.util.ArrayList<String?> = java.util.ArrayList<String?>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Each tag gets its own transaction. If an insert throws, endTransaction runs without the
     * success mark, so only that tag is rolled back. Earlier tags stay written, and an empty set
     * does nothing.
     */
    fun insertTags( workSpecId:String,tags:Set<String>) {
        for (tag in tags) {
            val workTag: WorkTag=WorkTag(tag, workSpecId);
            (primary as Database).assertNotMainThread()
            (primary as Database).beginTransaction()
            try {
                (secondary as InsertionAdapter).insert(workTag)
                (primary  as Database).setTransactionSuccessful()
            } finally {
                (primary  as Database).endTransaction()
            }
        }
    }


    /**
     * Returns true as soon as the current value is not the identical object stored in tertiary.
     * When it is identical, the answer comes from the parent, recursing up the chain, and a
     * missing parent gives false. For example, an unchanged child whose parent has changed returns
     * true.
     */
    fun  isChainResolved():Boolean{

        if ((primary as ValueState).value===tertiary){
            val parent=secondary as MultiTypeHolder?;
            if(parent==null||!parent.isChainResolved()){
                return false;
            }
        }
        return true
    }
    /**
     * Kind 13 prints only non-null parts: no data, action "VIEW" and no type give
     * "NavDeepLinkRequest{ action=VIEW }". Kind 7 prints nine strength entries and then the
     * variable, so a null primary gives "[ ] null". Every other kind uses the default Object form.
     */
    override fun toString(): String {
        when (kind) {

            13->{
                val sb = StringBuilder("NavDeepLinkRequest{")
                if (primary as Uri? != null) {
                    sb.append(" uri=")
                    sb.append(primary.toString())
                }
                if (secondary as String? != null) {
                    sb.append(" action=")
                    sb.append(secondary as String?)
                }
                if (tertiary  as String? != null) {
                    sb.append(" mimetype=")
                    sb.append(tertiary  as String?)
                }
                sb.append(" }")
                return sb.toString()
            }
            7->{
                var sw = "[ "
                val variable = primary as SolverVariable?;
                if (variable != null) {
                    // The range 0..8 is inclusive, so strengthVector needs at least nine elements.
                    for (i in 0..8) {
                        sw = sw + (primary as SolverVariable).strengthVector[i] + " "
                    }
                }
                sw += "] "
                return sw + (primary as SolverVariable?);
            }
            else->{
                return super.toString()
            }
        }

    }

    /**
     * Fails with an explicit exception rather than returning null when primary was never set.
     */
    fun getKeyboardActions(): KeyboardActions {
        return primary as KeyboardActions?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }



    /**
     * Fills the shared Measure with the widget's behaviours and size before calling the measurer.
     * A MATCH_CONSTRAINT side with a positive ratio and a resolved default of 4 is measured as
     * FIXED. The final hasBaseline comes only from baselineDistance > 0, so a distance of 0 gives
     * false. The strategy is reset to 0 afterwards, and the result reports whether a solver pass
     * was requested.
     */
    fun measureWidget( measurerType: Int, constraintWidget: Widget,widget: Measurer): Boolean {
        val measure = secondary as Measure?
        val dimensionBehaviours = constraintWidget.dimensionBehaviours
        measure!!.horizontalBehavior = dimensionBehaviours[0]
        measure.verticalBehavior = dimensionBehaviours[1]
        measure.horizontalDimension = constraintWidget.getWidth()
        measure.verticalDimension = constraintWidget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = measurerType
        val isHorizontalMatchConstraint = measure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val isVerticalMatchConstraint = measure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalDimensionFixed = isHorizontalMatchConstraint && constraintWidget.dimensionRatio > 0.0f
        val verticalDimensionFixed = isVerticalMatchConstraint && constraintWidget.dimensionRatio > 0.0f
        if (horizontalDimensionFixed && constraintWidget.resolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalDimensionFixed && constraintWidget.resolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }
        widget.measure(constraintWidget, measure)
        constraintWidget.setWidth(measure.measuredWidth)
        constraintWidget.setHeight(measure.measuredHeight)
        constraintWidget.hasBaseline = measure.measuredHasBaseline
        constraintWidget.baselineDistance = measure.measuredBaseline
        constraintWidget.hasBaseline = constraintWidget.baselineDistance > 0
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * The requested config is kept only if the transformations allow it and, for a hardware
     * config, canUseConfig and the service accept this size. Otherwise ARGB_8888 is used. When
     * offline, network caching is disabled. Either undefined dimension forces Scale.FIT. RGB565
     * needs the request flag, no transformations, and a config other than ALPHA_8. For example, a
     * transformed request gets allowRgb565 false.
     */
    fun  buildBitmapRequest(request: ImageRequest, size: Size): Options {
        // Keep the requested config only if the transformations support it and,
        // for hardware bitmaps, only if they can be used for this request and size.
        val config = if ((request.transformations.isEmpty() || request.bitmapConfig in TransformationConfigs.supported) &&
            (!BitmapConfigs.isHardware(request.bitmapConfig) ||
                    canUseConfig(request, request.bitmapConfig) && (tertiary as HardwareBitmapService).allowHardware(size))) {
            request.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }
        val networkCachePolicy = if ((secondary as ConnectivityMonitor).isOnline) {
            request.networkCachePolicy
        } else {
            CachePolicy.DISABLED
        }
        val scale = if (size.width != Dimensions.undefined && size.height != Dimensions.undefined) {
            request.scale
        } else {
            Scale.FIT
        }
        val allowRgb565 = request.allowRgb565 &&
                request.transformations.isEmpty()&&
                config != Bitmap.Config.ALPHA_8

        return Options(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy)
    }


    /**
     * Any previously stored object is run directly on the calling thread before being replaced.
     * The new one goes to the front of the handler's queue, ahead of messages already waiting.
     */
    fun postFrameCallback(observer: q_2) {
        val previous = this.tertiary as f1_2?
        previous?.run()

        val next = f1_2(primary as a0_2, observer)
       tertiary=next;
        (secondary as Handler).postAtFrontOfQueue(next)

    }
}

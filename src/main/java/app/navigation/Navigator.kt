/*
 * Gathers the app's screen-opening helpers and a set of small shared objects in one class. Each
 * companion opener builds an Intent or a launcher object, puts the extras the target screen reads,
 * and starts it, usually with a right-to-left slide transition. Several thin overloads only
 * forward to a fuller function, such as openItem to openItemView or openWebView to openInWebView.
 * parseDeepLink turns a link URI into a DeepLink value. The companion also holds two lazily built
 * shared objects (an ImageLoader and a yf.x_2) guarded by synchronized blocks, and several
 * Navigator instances kept as named constants whose instance methods give fixed answers, such as
 * an empty cookie jar and a slot policy that never reuses slots.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.moshi.JsonReader
import app.deeplink.AddVoucherDeepLink
import app.deeplink.BadgesDeepLink
import app.deeplink.BlogDeepLink
import app.deeplink.DeepLink
import app.deeplink.DeliveryDeepLink
import app.deeplink.DeliveryItemDetailDeepLink
import app.deeplink.InvitationDeepLink
import app.deeplink.ManufacturerItemDeepLink
import app.deeplink.ItemViewLink
import app.deeplink.MeDeepLink
import app.deeplink.OrderDetailsDeepLink
import app.deeplink.ReferralDeepLink
import app.deeplink.SeltaRiaBundle
import app.deeplink.SettingsDeepLink
import app.deeplink.StoreDetailCollaborationDeepLink
import app.deeplink.BrowseBucketDeepLink
import app.deeplink.BundleLink
import app.deeplink.ContactUsDeepLink
import app.deeplink.ContactUsEmptyDeepLink
import app.deeplink.FavoritesDeepLink
import app.deeplink.Flags
import app.deeplink.ListOrMap
import app.deeplink.ManufacturerLink
import app.deeplink.OnboardingLink
import app.deeplink.OrderDeepLink
import app.deeplink.OrderHistoryLink
import app.deeplink.ReviewLink
import app.deeplink.SplashDeepLink
import app.deeplink.StoreLink
import app.common.MainScreenLauncher
import app.common.MapListMode
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.BitmapFactoryDecoder
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.order.OrderType
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import cookieconsent.CookiesCallback
import cookieconsent.CookiesListener
import cookiedialog.CookiesDialogFragment
import handlers.IndexedHandler
import launcher.MainActivityLauncher
import launcher.MainDestination
import util.ViewUtils as NetworkUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.ranges.LongRange as LongInterval
import androidx.compose.ui.MotionDurationScale
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.ConstraintWidget
import okhttp3.Call
import okhttp3.ResponseBody

/**
 * The class declares no instance fields, so every instance behaves the same. The companion's named
 * instances differ only in the name callers use to pick the role they need.
 */
class Navigator() : w4.d_2, m3.h_2, retrofit2.Converter<Any?, Any?>, q5.f_2, Continuation<Any?, Any?>, SubcomposeSlotReusePolicy,
    x6.f_2, y.f1_2, qn.j_2, y6.d_2, SuccessContinuation<Any?, Any?>, CookieJar {

    constructor(index: Int) : this() {
        initWithIndex(index)
    }

    constructor(index: Int, flags: Int) : this() {
        initWithIndexAndFlags(index, flags)
    }

    /**
     * Asks the solver for the current values of the widget's left, top, right, bottom and baseline
     * anchors, in that order.
     */
    constructor(widget: ConstraintWidget, system: LinearSystem) : this() {
        WeakReference(widget)
        system.getObjectVariableValue(widget.mLeft)
        system.getObjectVariableValue(widget.mTop)
        system.getObjectVariableValue(widget.mRight)
        system.getObjectVariableValue(widget.mBottom)
        system.getObjectVariableValue(widget.mBaseline)
    }

    private fun initWithIndex(index: Int) {}

    private fun initWithIndexAndFlags(index: Int, flags: Int) {
        when (index) {
            // Indices 1, 2, 7, 12 through 24 and 26 through 29 are passed on as they are, and any
            // other index, negatives included, becomes 0. For example, 13 stays 13, while 25 and 8
            // both become 0.
            1, 2, 7, in 12..24, in 26..29 -> initWithIndex(index)
            else -> initWithIndex(0)
        }
    }

    /**
     * The companion doubles as the CoroutineContext key, and the key property below returns it. A
     * Navigator placed in a coroutine context can therefore be found again with
     * context[Navigator].
     */
    companion object : CoroutineContext.Key<Navigator> {

        @JvmField
        var cachedDatabase: ImageLoader? = null

        /**
         * Filled once by getLocationHelper and returned unchanged on every later call.
         */
        @JvmField
        var cachedLocationHelper: yf.x_2? = null

        @JvmField
        val PRIMARY_ACTION = IndexedAction(0)

        @JvmField
        val SECONDARY_ACTION = IndexedAction(1)

        @JvmField
        val INSTANCE = Navigator()

        @JvmField
        val INDEXED_HANDLER = IndexedHandler(21)

        /**
         * The monitor for getSharedInstance. It is a separate object from INSTANCE, so code that
         * locks INSTANCE does not block creation of the image loader.
         */
        @JvmField
        val INSTANCE_LOCK = Navigator()

        /**
         * As a CookieJar, this instance stores nothing in saveFromResponse and returns an empty
         * list from loadForRequest.
         */
        @JvmField
        val NO_COOKIES = Navigator()

        /**
         * The one shared empty array that c() returns, so no new array is made per call.
         */
        @JvmField
        val EMPTY_STRINGS: Array<String> = emptyArray()

        /**
         * As a SubcomposeSlotReusePolicy, it keeps no slot: getSlotsToRetain clears the set and
         * areCompatible always answers false.
         */
        @JvmField
        val NO_OP_REUSE_POLICY = Navigator()

        /**
         * Its parse method hands the reader and scale to Lottie's shared FloatParser.
         */
        @JvmField
        val FLOAT_PARSER = Navigator()

        /**
         * Its b method finds the direction of the first strong character; see b below.
         */
        @JvmField
        val FIRST_STRONG = Navigator()

        /**
         * Its l method logs profile-installer result codes by name; see l below.
         */
        @JvmField
        val RESULT_LOGGER = Navigator()

        /**
         * Its getWebkitToCompatConverter always throws UnsupportedOperationException.
         */
        @JvmField
        val INCOMPATIBLE_WEBVIEW = Navigator()

        /**
         * Used as a Continuation, it ignores the task and yields null.
         */
        @JvmField
        val EMPTY_CONTINUATION = Navigator()

        /**
         * Used as a SuccessContinuation, it drops bundles carrying the "google.messenger" key; see
         * then(result) below.
         */
        @JvmField
        val MESSENGER_FILTER = Navigator()

        /**
         * getKeyListener hands back the listener it is given, unchanged.
         */
        @JvmField
        val PASSTHROUGH_KEY_LISTENER = Navigator()

        /**
         * setMaxElevation forwards the value to the CardView.
         */
        @JvmField
        val CARD_VIEW_ELEVATION = Navigator()

        /**
         * shutdown does nothing.
         */
        @JvmField
        val NO_OP_SHUTDOWN = Navigator()

        /** Compose's marker for an empty remembered slot: a slot holding it has no value yet. */
        @JvmStatic
        val instanceLock: Any
            get() = androidx.compose.runtime.Composer.Empty

        /** The coroutine-context key under which the animation duration scale is found. */
        @JvmStatic
        val durationScaleKey: CoroutineContext.Key<*>
            get() = MotionDurationScale.Key

        /**
         * Uses double-checked creation. Most calls return the cached loader without locking. Only
         * callers that see null take INSTANCE_LOCK, and the second null check inside the lock
         * stops two threads that both saw null from building two loaders. Every call after the
         * first returns the same ImageLoader.
         */
        @JvmStatic
        fun getSharedInstance(context: Context): ImageLoader {
            val db = cachedDatabase
            if (db != null) {
                return db
            }

            return synchronized(INSTANCE_LOCK) {
                cachedDatabase ?: run {
                    // The check is made on the application context. When the Application
                    // implements ImageLoaderFactory, the loader is built from it with a custom
                    // component registry. Otherwise a default loader is built from the context
                    // passed in.
                    val applicationContext = context.applicationContext
                    val database =
                        if (applicationContext is ImageLoaderFactory) {
                            // This cast requires the factory Application to be MainApplication;
                            // any other ImageLoaderFactory would throw ClassCastException here.
                            val appContext = applicationContext as MainApplication
                            val builder = ImageLoader.Builder(appContext)
                            // Only one decoder factory is registered. No interceptor, mapper,
                            // keyer or fetcher is added.
                            builder.components(ComponentRegistry.Builder().add(BitmapFactoryDecoder.Factory()).build())
                            builder.build()
                        } else {
                            ImageLoader.Builder(context).build()
                        }
                    // The loader is stored before the lock is released, so the unlocked read at
                    // the top finds it on later calls.
                    cachedDatabase = database
                    database
                }
            }
        }

        /**
         * Sets destination, stack clearing and source on a MainActivityLauncher and only then
         * calls launch(). clearStack and source default to false and null.
         */
        @JvmStatic
        fun openMainActivity(
            activity: Activity,
            destination: MainDestination,
            clearStack: Boolean = false,
            source: String? = null
        ) {
            val launcher = MainActivityLauncher(activity)
            launcher.destination = destination
            launcher.setClearStack(clearStack)
            launcher.source = source
            launcher.launch()
        }

        /**
         * With no network, it shows a short toast and starts nothing. A call from the widget
         * (openedFrom equal to "Widget") also relaunches the main screen with the stack cleared.
         * With network, it starts itemActivityClass for result, so the host's onActivityResult
         * receives request code 701 when the item screen closes.
         */
        @JvmStatic
        fun openItemView(
            itemActivityClass: Class<*> = ItemViewActivity::class.java,
            hostActivity: Activity,
            itemId: String,
            deeplinkId: String? = null,
            enterFrom: String? = null,
            displayType: String? = null,
            resumePaymentFlow: Boolean = false,
            finishHost: Boolean = false,
            isFromDeeplink: Boolean = false,
            openedFrom: String? = null,
            fillerType: String? = null,
            deeplinkParameters: HashMap<*, *>? = null,
            screenName: String? = null,
            storeId: String? = null
        ) {
            if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
                Toast.makeText(
                    hostActivity,
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                    Toast.LENGTH_SHORT
                ).show()
                if (openedFrom == "Widget") {
                    val launcher = MainActivityLauncher(hostActivity)
                    launcher.setClearStack(true)
                    launcher.launch()
                }
            } else {
                val intent = Intent(hostActivity, itemActivityClass)
                intent.putExtra("item_id", itemId)
                if (deeplinkId != null) {
                    intent.putExtra("deeplink_id", deeplinkId)
                }
                if (enterFrom != null) {
                    intent.putExtra("enter_from", enterFrom)
                }
                intent.putExtra("resumePaymentFlow", resumePaymentFlow)
                intent.putExtra("isFromDeeplink", isFromDeeplink)
                // openedFrom takes priority over screenName. For example, openedFrom null and
                // screenName "Discover" give "Discover"; with both null, the extra is put as null.
                intent.putExtra("openedFrom", openedFrom ?: screenName)
                // These three extras are put even when null, so their keys are always present in
                // the intent.
                intent.putExtra("displayType", displayType)
                intent.putExtra("fillerType", fillerType)
                intent.putExtra("deeplinkParametersMap", deeplinkParameters)
                if (storeId != null) {
                    intent.putExtra("store_id", storeId)
                }
                hostActivity.startActivityForResult(intent, 701)
                hostActivity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
                // finish() runs after the new screen is started and the transition is set. The
                // host then leaves the back stack, and going back from the item screen does not
                // return to it.
                if (finishHost) {
                    hostActivity.finish()
                }
            }
        }

        @JvmStatic
        fun openNotificationSettings(
            activity: Activity,
            deeplinkParameters: HashMap<*, *>? = null,
            openSystemSettings: Boolean = false
        ) {
            // Both extras are put every time. The parameter map can be null, and the
            // system-settings flag defaults to false.
            val intent = Intent(activity, NotificationSettingsActivity::class.java)
            intent.putExtra("deeplinkParametersMap", deeplinkParameters)
            intent.putExtra("openSystemSettings", openSystemSettings)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        /** Opens the notification settings, going on to the system's page when [openSystemSettings]. */
        @JvmStatic
        fun openScreen(activity: Activity, deeplinkParameters: HashMap<*, *>?, openSystemSettings: Boolean) =
            openNotificationSettings(activity, deeplinkParameters, openSystemSettings)

        @JvmStatic
        fun runWithSnapshot(
            callback: ((Any) -> Unit)?,
            block: () -> Any?
        ): Any? {
            // Runs block with callback told of each state object that block reads. No write
            // observer is passed, and block's return value is returned as is.
            return Snapshot.observe(callback, null, block)
        }

        @JvmStatic
        fun registerGlobalWriteObserver(observer: (Any) -> Unit): ObserverHandle {
            // The observer sees writes from every snapshot, not just one. It keeps receiving them
            // until the returned handle is disposed.
            return Snapshot.registerGlobalWriteObserver(observer)
        }

        /**
         * Covers 0 through Long.MAX_VALUE inclusive, so any negative value falls outside it.
         */
        @JvmStatic
        fun unboundedInterval(): LongInterval = LongInterval(0L, Long.MAX_VALUE)

        @JvmStatic
        fun onConnectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, ioe: IOException) {

        }

        @JvmStatic
        fun openUrl(activity: Activity, urls: String?) {
            // A null url starts nothing.
            if (urls == null)
                return

            var url = urls
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://$url"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.replace(" ", "")))
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openInWebView(
            activity: Activity,
            destination: String,
            urls: String?,
            title: Int?,
            isZoomRequired: Boolean,
            titleString: String?
        ) {
            // Logs the address and the zoom flag through sp.c_2 before the intent is built.
            sp.c_2.a.a("openInWebView: $urls,    allowZoom = $isZoomRequired")

            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("DESTINATION", destination)
            intent.putExtra("URL", urls)
            // TITLE is put only when a resource id is given, so the web view then finds no TITLE
            // key at all. STRING_TITLE, by contrast, is always put, even as null.
            if (title != null) {
                intent.putExtra("TITLE", title.toInt())
            }
            intent.putExtra("ALLOW_ZOOM", isZoomRequired)
            intent.putExtra("STRING_TITLE", titleString)

            // Only the "storesignup" and "webform" destinations are started for result, with
            // request code 1234, so only they report back to onActivityResult. Every other
            // destination is a plain start.
            if (destination == "storesignup" || destination == "webform") {
                activity.startActivityForResult(intent, 1234)
            } else {
                activity.startActivity(intent)
            }

            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        @JvmStatic
        fun openInWebViewDefault(
            activity: Activity,
            destination: String,
            urls: String? = null,
            title: Int?,
            isZoomRequired: Boolean = false,
            needTitleInOption: Boolean = false
        ) {
            // The title always reaches the page's toolbar; needTitleInOption marks callers that rely on it.
            openInWebView(activity, destination, urls, title, isZoomRequired, null)
        }

        /** Opens [url] in the in-app web view for [destination], titled with [title]. */
        @JvmStatic
        fun openWebView(activity: Activity, destination: String, url: String?, title: Int?) {
            // Leaves zoom off and gives no string title, using openInWebViewDefault's defaults.
            openInWebViewDefault(activity, destination, url, title)
        }

        @JvmStatic
        fun openWebView(activity: Activity, destination: String, url: String?, title: Int?, isZoomRequired: Boolean, titleString: String?) =
            openInWebView(activity, destination, url, title, isZoomRequired, titleString)

        /** Opens [url] in the in-app web view titled [title]; [source] names the page's origin. */
        @JvmStatic
        fun openWebPage(activity: Activity, url: String?, title: String?, source: String?) =
            openWebView(activity, source ?: "helpcenter", url, null, false, title)

        /**
         * Opens the system's language setting for this app (the app-wide language list before
         * Android 13). No slide transition is set.
         */
        @JvmStatic
        fun openLanguageSettings(activity: Activity) {
            // ACTION_APP_LOCALE_SETTINGS exists only from API 33, and the version check keeps
            // older devices off it. The "package:" URI tells that page which app to show.
            val intent =
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    Intent(android.provider.Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                } else {
                    Intent(android.provider.Settings.ACTION_LOCALE_SETTINGS)
                }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openMap(activity: Activity, address: String, latitude: Double, longitude: Double) {
            // The coordinates are placed by string templates before String.format runs, so they
            // use Kotlin's Double.toString with a dot decimal. For example, 55.6 and 12.5 give
            // "geo:0,0?q=55.6, 12.5".
            val uri = String.format(Locale.ENGLISH, "geo:0,0?q=$latitude, $longitude")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // resolveActivity checks first that some app handles geo URIs. Without that check,
            // startActivity would throw ActivityNotFoundException when no map app is installed.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                sp.c_2.a.a("no map installed")
                Toast.makeText(activity, R.string.map_error_loading, Toast.LENGTH_SHORT).show()
            }
        }

        /** A Discover promotion card's target: the page telling about products delivered to the door. */
        @JvmStatic
        fun openCardTarget(activity: app.activities.base.BaseActivity) = openManufacturerAbout(activity)

        @JvmStatic
        fun openManufacturerAbout(activity: FragmentActivity) {
            // Logs through sp.c_2, then does a plain start with the slide transition and no
            // extras.
            val intent = Intent(activity, ManufacturerAboutActivity::class.java)
            sp.c_2.a.a("goto about")
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        @JvmStatic
        fun restoreViewModelStore(
            argSavedState: Bundle?,
            savedState: Bundle?,
        ): SavedStateHandle {
            // Builds a SavedStateHandle from one of two bundle shapes. With no restored state, the
            // defaults bundle (savedState) is copied key by key into a plain map, and if both
            // bundles are null an empty handle is made.
            if (argSavedState == null) {
                return if (savedState == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in savedState.keySet()) {
                        map[key] = savedState.get(key)
                    }
                    SavedStateHandle(map)
                }
            }

            val keys: ArrayList<*>? = argSavedState.getParcelableArrayList<android.os.Parcelable>("keys")
            val values: ArrayList<*>? = argSavedState.getParcelableArrayList<android.os.Parcelable>("values")
            // Restored state must hold parallel "keys" and "values" lists of equal length. If
            // either list is missing or the lengths differ, check throws IllegalStateException
            // with this message rather than pairing values wrongly.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }

            val map = LinkedHashMap<String, Any?>()
            val size = keys.size
            // Pairs are joined by index and kept in insertion order; for example, keys [a, b] and
            // values [1, 2] give a=1, b=2. Each key must be a String, or the cast throws
            // ClassCastException.
            for (index in 0 until size) {
                map[keys[index] as String] = values[index]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun createBackStackEntryWithId(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?,
            id: String,
            savedState: Bundle?
        ): NavBackStackEntry {
            // The context is wrapped in a NavContext only when it is non-null; a null context is
            // passed on as null.
            return NavBackStackEntry.create(context?.let { NavContext(it) }, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, savedState)
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each call gets a fresh random UUID as its id and no saved state, so no two entries
            // made here share an identity.
            return createBackStackEntryWithId(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        fun NavGraph.findStartDestination(): NavDestination {
            // Follows start destinations down through nested graphs and returns the last one
            // reached. For example, if the root starts at graph B and B starts at fragment C, the
            // sequence is B, C and C is returned. If a nested graph's start is not found, the
            // sequence stops there and that graph is returned. If the root's own start is not
            // found, the sequence is empty and last() throws NoSuchElementException.
            val startNode = findNode(startDestinationId)
            return generateSequence(startNode) {
                if (it is NavGraph) it.findNode(it.startDestinationId) else null
            }.last()
        }

        @JvmStatic
        fun getNewInstanceFactory(): ViewModelProvider.NewInstanceFactory {
            // Returns the shared NewInstanceFactory, which builds ViewModels through their
            // no-argument constructors.
            return ViewModelProvider.NewInstanceFactory.instance
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // The backticks make the result usable directly as an SQL identifier. For example,
            // table "orders" and type "INSERT" give
            // `room_table_modification_trigger_orders_INSERT` with the backticks included.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun showCookiesDialog(
            fragmentManager: FragmentManager,
            isFromAppStart: Boolean? = null,
            isFromDeeplink: Boolean? = null,
            isLoggedIn: Boolean? = null,
            callback: CookiesCallback? = null,
            listener: CookiesListener? = null
        ) {
            val bundle = Bundle()
            // Each flag is put into the arguments only when non-null, so a null flag leaves its
            // key absent rather than stored as false.
            if (isFromAppStart != null) {
                bundle.putBoolean("IS_FROM_APP_START", isFromAppStart)
            }
            if (isFromDeeplink != null) {
                bundle.putBoolean("IS_FROM_DEEPLINK", isFromDeeplink)
            }
            if (isLoggedIn != null) {
                bundle.putBoolean("IS_LOGGED_IN", isLoggedIn)
            }
            val dialog = CookiesDialogFragment(listener, callback)
            dialog.arguments = bundle
            // Shown under the tag "Cookies Fragment", which is the name to use with
            // findFragmentByTag to look the dialog up.
            dialog.show(fragmentManager, "Cookies Fragment")
        }

        @JvmStatic
        fun openLocationPicker(activity: Activity) {
            // Started for result with request code 1212 and IS_ONBOARDING set to false. The picker
            // slides up from the bottom while the current screen stays in place.
            val intent = Intent(activity, LocationPickerActivity::class.java)
            intent.putExtra("IS_ONBOARDING", false)
            activity.startActivityForResult(intent, 1212)
            activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
        }

        @JvmStatic
        fun markReferrerUpdated() {
            // Writes the flag into the Facebook SDK's own app-event preferences file; mode 0 is
            // MODE_PRIVATE. apply() saves asynchronously, so this returns before the write reaches
            // disk.
            FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .edit()
                .putBoolean("is_referrer_updated", true)
                .apply()
        }

        // Area of the triangle whose corners are given as x1, y1, x2, y2, x3, y3.
        @JvmStatic
        fun triangleArea(coordinates: FloatArray): Float {
            // Needs at least six values, or a shorter array throws ArrayIndexOutOfBoundsException.
            // Any values after the sixth are ignored.
            val x1 = coordinates[0]
            val y1 = coordinates[1]
            val x2 = coordinates[2]
            val y2 = coordinates[3]
            val x3 = coordinates[4]
            val y3 = coordinates[5]
            // Uses the shoelace formula, whose sign follows the winding order of the corners; the
            // sign is dropped on the next line. For example, corners (0,0), (4,0) and (0,3) give
            // 4*3 = 12, and half of that is 6.
            val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            return if (area < 0.0f) -area else area
        }

        @JvmStatic
        fun openOrder(
            activity: Activity,
            requestCode: String?,
            invitationId: String?,
            orderType: OrderType,
            resultLauncher: ActivityResultLauncher<Intent>?
        ) {
            // MANUFACTURER orders and the MAGICBAG or FLASH_SALES types each get their own screen.
            // Every other order type opens CharityOrderActivity.
            val intent =
                when (orderType) {
                    OrderType.MANUFACTURER -> Intent(activity, ManufacturerOrderActivity::class.java)
                    OrderType.MAGICBAG, OrderType.FLASH_SALES -> Intent(activity, QuaraRioOrderActivity::class.java)
                    else -> Intent(activity, CharityOrderActivity::class.java)
                }
            if (requestCode != null) {
                // requestCode holds the order id and goes into the ORDERID extra; it is not used
                // as a request code.
                intent.putExtra("ORDERID", requestCode)
            }
            if (invitationId != null) {
                intent.putExtra("invitationId", invitationId)
            }
            // With a result launcher, the result goes to that launcher's callback. Without one, it
            // reaches onActivityResult with request code 333. The slide transition is set in both
            // cases.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                activity.startActivityForResult(intent, 333)
            }
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        @JvmStatic
        fun openOrderDefault(
            activity: MainActivity,
            orderId: String? = null,
            storeId: String? = null,
            orderType: OrderType,
        ) {
            // Passes no result launcher, so the order always starts for result with request code
            // 333.
            openOrder(activity, orderId, storeId, orderType, null)
        }

        @JvmStatic
        fun openStoreLogin(
            activity: FragmentActivity,
            isFromSignUpFirstScreen: Boolean = false,
            isFromSelectCountryScreen: Boolean = false
        ) {
            val intent = Intent(activity, StoreLoginActivity::class.java)
            // Each flag adds its extra only when true, so a false flag leaves the key absent.
            if (isFromSignUpFirstScreen) {
                intent.putExtra("GO_TO_STORE_SIGNUP", true)
            }
            if (isFromSelectCountryScreen) {
                intent.putExtra("GO_TO_STORE_SIGNUP_WEB", true)
            }

            // Started for result with request code 710.
            activity.startActivityForResult(intent, 710)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        /**
         * Opens an item screen ([activityClass]: the item view or a flash-sale item) for [itemId];
         * deep links name the entry as [source] / [startSource] and the layout as [display].
         */
        @JvmStatic
        fun openItem(
            activityClass: Class<*>,
            activity: Activity,
            itemId: String,
            deeplinkId: String? = null,
            origin: String? = null,
            displayType: String? = null,
            openedFrom: String? = null,
            fillerType: String? = null,
            source: String? = null,
            fromDeepLink: Boolean = false,
            startSource: String? = null,
            display: String? = null,
            screenName: String? = null
        ) {
            // Each pair takes the first non-null value: origin before source, displayType before
            // display, and openedFrom, then startSource, then screenName. For example, openedFrom
            // null and startSource "push" give "push". Store id, payment resume and finishing the
            // host keep openItemView's defaults.
            openItemView(
                activityClass,
                activity,
                itemId,
                deeplinkId,
                origin ?: source,
                displayType ?: display,
                isFromDeeplink = fromDeepLink,
                openedFrom = openedFrom ?: startSource ?: screenName,
                fillerType = fillerType
            )
        }

        /** Opens an item screen, as [openItem] does. */
        @JvmStatic
        fun startItemActivity(
            activityClass: Class<*>,
            activity: Activity,
            itemId: String,
            deeplinkId: String? = null,
            origin: String? = null,
            openedFrom: String? = null
        ) {
            // Leaves the display, deep-link flag and filler type at openItem's defaults.
            openItem(activityClass, activity, itemId, deeplinkId, origin, openedFrom = openedFrom)
        }

        /** Opens a store page by id, or by its loaded information. */
        @JvmStatic
        fun openStore(
            activity: Activity,
            storeId: String? = null,
            store: StoreInformation? = null,
            fromDeepLink: Boolean = false
        ) {
            // displayType and fillerType are left null, so openStoreView puts neither extra.
            openStoreView(activity, storeId, store, fromDeepLink)
        }

        /** Opens the main screen on the given tab. */
        @JvmStatic
        fun openDestination(activity: Activity, destination: Destination) {
            MainActivityNavigator(activity, destination).start()
        }

        /** Opens the main screen on Discover, shown as a list or as the map. */
        @JvmStatic
        fun openMain(activity: Activity, mode: MapListMode) {
            MainScreenLauncher(activity, mode).launch()
        }

        /** Opens the order (receipt) with [orderId]. */
        @JvmStatic
        fun openOrderDetails(activity: Activity, orderId: String) {
            // Opens this one order screen whatever the order's type. It uses the same request
            // code, 333, as openOrder, and sets from_rating_notification to false.
            val intent = Intent(activity, QuaraRioOrderActivity::class.java)
            intent.putExtra("ORDERID", orderId)
            intent.putExtra("from_rating_notification", false)
            activity.startActivityForResult(intent, 333)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        /** Opens the badges screen, on [badgeId] when given. */
        @JvmStatic
        fun openBadgeDetails(activity: Activity, openedFrom: String?, badgeId: String?) {
            val intent = Intent(activity, BadgesActivity::class.java)
            // badgeId is put even when null. openedFrom falls back to "Deeplink" when no origin is
            // given.
            intent.putExtra("badgeId", badgeId)
            intent.putExtra("openedFrom", openedFrom ?: "Deeplink")
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        /** Opens the add-voucher screen with [code] filled in. */
        @JvmStatic
        fun openAddVoucher(activity: Activity, code: String) {
            val intent = Intent(activity, AddVoucherActivity::class.java)
            // Puts the code to fill in, with IS_ONBOARDING set to false.
            intent.putExtra("code", code)
            intent.putExtra("IS_ONBOARDING", false)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        /** Opens the blog in the in-app web view. */
        @JvmStatic
        fun openBlog(activity: Activity) {
            // The web view resolves the "blog" destination's address itself.
            openInWebViewDefault(activity, "blog", null, R.string.webview_blog_title)
        }

        /**
         * Reads a link URI (scheme://host/path?query) into its DeepLink: the host and path form the
         * link's route, the query gives its values. An unknown route gives null.
         */
        @JvmStatic
        fun parseDeepLink(uri: Uri?): DeepLink? {
            if (uri == null) return null
            val route = (listOfNotNull(uri.host) + uri.pathSegments).joinToString("/").trim('/')
            val params = HashMap<String, String>()
            // Only parameters that have a value are kept. For a repeated name, getQueryParameter
            // gives the first decoded value.
            for (name in uri.queryParameterNames) {
                uri.getQueryParameter(name)?.let { params[name] = it }
            }
            // The two links that take the whole parameter map get null instead of an empty map
            // when there are no parameters.
            val query = if (params.isEmpty()) null else params
            // Matching is exact and case-sensitive. A route that needs an id, such as "order"
            // without orderId, gives null just like an unknown route, while other routes fall back
            // to "" or null. For "home", only a showOnboarding value of "true" (in any letter
            // case) gives true; a missing value gives false.
            return when (route) {
                "me" -> MeDeepLink
                "me/badge" -> BadgesDeepLink(params["badgeId"] ?: params["id"])
                "me/referral" -> ReferralDeepLink
                "me/settings/notifications" -> SettingsDeepLink(params["view"] ?: "notifications", query)
                "receipts/details" -> params["orderId"]?.let { OrderDetailsDeepLink(it) }
                "campaign/code" -> params["code"]?.let { AddVoucherDeepLink(it) }
                "store/collaboration" -> params["storeId"]?.let { StoreDetailCollaborationDeepLink(it) }
                "delivery" -> DeliveryDeepLink
                "item/delivery" -> DeliveryItemDetailDeepLink(params["itemId"] ?: "", query)
                "item" -> ItemViewLink(params["itemId"] ?: "", params["source"], params["display"])
                "blog" -> BlogDeepLink
                "flashsales" -> SeltaRiaBundle(params["filter"] ?: "")
                "flashsales/item" -> ManufacturerItemDeepLink(params["itemId"] ?: "", params["display"])
                "invitation" -> params["id"]?.let { InvitationDeepLink(it) }
                "invitation/order" -> params["invitationId"]?.let { BundleLink(it) }
                "store" -> StoreLink(params["storeId"] ?: "")
                "orders" -> OrderHistoryLink(params["orderId"])
                "order" -> params["orderId"]?.let { OrderDeepLink(it) }
                "order/rate" -> params["orderId"]?.let { ReviewLink(it) }
                "favorites" -> FavoritesDeepLink(params["source"])
                "discover" -> ListOrMap(params["display"])
                "discover/filter" -> Flags(null, params["display"])
                "bucket" -> BrowseBucketDeepLink(params["fillerType"] ?: "")
                "contact" -> ContactUsDeepLink(params["orderId"] ?: "")
                "contact/order" -> ContactUsEmptyDeepLink(params["orderId"] ?: "")
                "me/hiddenstores" -> ManufacturerLink(params["code"])
                "home" -> OnboardingLink(params["showOnboarding"].toBoolean())
                "start" -> SplashDeepLink(params["token"] ?: "")
                else -> null
            }
        }

        @JvmStatic
        fun openStoreView(
            activity: Activity,
            storeId: String? = null,
            storeInformation: StoreInformation? = null,
            fromDeeplink: Boolean? = false,
            displayType: String? = null,
            fillerType: String? = null
        ) {
            // store_id and store are put only when given, and displayType and fillerType likewise.
            // from_deeplink is always put, as null when passed null. This is a plain start with no
            // transition override.
            val intent = Intent(activity, StoreViewActivity::class.java)
            if (storeId != null) {
                intent.putExtra("store_id", storeId)
            }
            if (storeInformation != null) {
                intent.putExtra("store", storeInformation)
            }
            displayType?.let { intent.putExtra("displayType", displayType) }
            fillerType?.let { intent.putExtra("fillerType", fillerType) }
            intent.putExtra("from_deeplink", fromDeeplink)
            activity.startActivity(intent)
        }
    }

    fun isEnabled(): Boolean = false

    fun handleSpannable(spannable: Spannable?): Boolean = false

    /**
     * Returns the given connection unchanged.
     */
    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? = connection

    fun setEnabled(enabled: Boolean) {}

    fun setMaxElevation(cardView: CardView, maxElevation: Float) {
        // The card rebuilds its shadow background and padding when the elevation changes.
        cardView.maxCardElevation = maxElevation
    }

    fun refresh() {}

    /**
     * Discards every cookie. Together with loadForRequest's empty list, a client using this jar
     * sends no cookies from it.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit

    // Returns 0 when the first strong character is right-to-left, 1 when it is left-to-right,
    // and 2 when no strong character is found.
    override fun b(count: Int, text: CharSequence): Int {
        // Scans at most count characters from the start and stops at the first strong one. For
        // example, "12 abc" with count 6 passes the digits and space (result stays 2) and stops at
        // 'a' with 1. A count beyond the text's length throws IndexOutOfBoundsException.
        val end = count
        var result = 2
        var index = 0
        while (index < end && result == 2) {
            result = when (Character.getDirectionality(text[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return result
    }

    /**
     * Returns the shared empty array, the same instance on every call.
     */
    override fun c(): Array<String> = EMPTY_STRINGS

    /**
     * Throws ClassCastException when value is not a ResponseBody.
     */
    override fun convert(value: Any?): Any? = value as ResponseBody

    /**
     * Ignores the task and always yields null.
     */
    override fun then(task: Task<Any?>): Any? = null

    override fun f(): Boolean = true

    override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()

    /**
     * Always throws, whatever the device.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * No slot may take another slot's content. Together with getSlotsToRetain clearing the set, no
     * slot is kept for reuse.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean = false

    /**
     * Passes reader and scale straight to Lottie's shared FloatParser and returns its value.
     */
    fun parse(reader: JsonReader, scale: Float): Float = FloatParser.INSTANCE.parse(reader, scale)

    override fun j() {
        // Writes a fixed diagnostic line at debug level under the ProfileInstaller tag.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun then(result: Any?): Task<Any?> {
        // The cast throws ClassCastException for a result that is not a Bundle.
        val bundle = result as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null)
        }

        return Tasks.forResult<Any?>(bundle)
    }

    override fun l(
        code: Int,
        ex: Any?
    ) {
        var msg = ""
        // Maps a result code to its name. Codes not listed, such as 9 or 12, leave the message
        // empty.
        when (code) {
            1 -> msg = "RESULT_INSTALL_SUCCESS"
            2 -> msg = "RESULT_ALREADY_INSTALLED"
            3 -> msg = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> msg = "RESULT_NOT_WRITABLE"
            5 -> msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> msg = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> msg = "RESULT_IO_EXCEPTION"
            8 -> msg = "RESULT_PARSE_EXCEPTION"
            10 -> msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> msg = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        // Codes 6, 7 and 8 log at error level with ex as the throwable, so ex must be a Throwable
        // or null for them. All other codes log at debug level and ignore ex.
        when (code) {
            6, 7, 8 ->
                Log.e("ProfileInstaller", msg, ex as Throwable?)
            else -> Log.d("ProfileInstaller", msg)
        }
    }

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // Clearing the whole set keeps no slot for reuse.
        slotIds.clear()
    }

    override fun shutdown() {}

    /**
     * Returns Companion, the same key the companion declares, so context[Navigator] finds this
     * instance.
     */
    override val key: CoroutineContext.Key<*> get() = Companion

    fun getKeyListener(listener: KeyListener?): KeyListener? = listener

    @Synchronized
    fun getLocationHelper(activity: Activity?): yf.x_2 {
        var context: Context? = activity
        if (activity == null) {
            context = FacebookSdk.getApplicationContext()
        }
        return synchronized(Companion) {
            if (cachedLocationHelper == null) {
                cachedLocationHelper = yf.x_2(context, FacebookSdk.getApplicationId())
            }
            cachedLocationHelper!!
        }
    }
}

package util

import com.app.tgtg.model.remote.item.response.BasicItem
import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.TextViewCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import app.util.ViewExtensions
import coil.dispose
import coil.load
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File
import kotlin.math.roundToInt

/**
 * The app's shared view and context helpers: dp conversion, visibility and margins, keyboard,
 * status bar, popups, images, connectivity and small text checks.
 */
object ViewUtils {

    private val displayMetrics by lazy { Resources.getSystem().displayMetrics }

    // Amount the screen behind a popup is darkened.
    private const val POPUP_DIM_AMOUNT = 0.5f

    // ---- sizes ----

    /** Rounds to the nearest pixel: 1 dp at density 2.625 gives 3 px. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** The search radius in km the discover requests send ([helpers.chosenSearchRadius]); null leaves the backend's default. */
    fun getRadius(): Double? = helpers.chosenSearchRadius()

    /** Devices with a smallest width of 600 dp or more count as tablets. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    // ---- visibility and margins ----

    /** Hidden views are GONE, others VISIBLE. */
    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setGone(view: View, gone: Boolean) = setHidden(view, gone)

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Adds a signed delta to the top margin, so repeated inset changes add up. */
    @JvmStatic
    fun applyTopInset(view: View, delta: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += delta
        view.layoutParams = params
    }

    /** Adds a signed delta to the bottom margin, so repeated inset changes add up. */
    @JvmStatic
    fun applyBottomInset(view: View, delta: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin += delta
        view.layoutParams = params
    }

    @JvmStatic
    fun applyBottomDelta(view: View, delta: Int) = applyBottomInset(view, delta)

    /** Sets the bottom margin to the given value; the other sides stay as they are. */
    @JvmStatic
    fun applyBottomMargin(view: View, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = bottom
        view.layoutParams = params
    }

    @JvmStatic
    fun setTextAppearance(view: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(view, styleRes)
    }

    // ---- window, keyboard and screens ----

    /** Colours the status bar and picks dark icons when the bar is light. */
    @JvmStatic
    fun setStatusBarColor(window: Window, context: Context, colorRes: Int, lightStatusBar: Boolean) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(context, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    @JvmStatic
    fun setStatusBarColorCompat(window: Window, context: Context, colorRes: Int, lightStatusBar: Boolean) =
        setStatusBarColor(window, context, colorRes, lightStatusBar)

    @JvmStatic
    fun setWindowColor(window: Window, context: Context, colorRes: Int, forLightStatusBar: Boolean) =
        setStatusBarColor(window, context, colorRes, forLightStatusBar)

    /** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Run before a screen with text input finishes, so the keyboard does not stay open. */
    @JvmStatic
    fun prepareToFinish(activity: Activity) = hideKeyboard(activity)

    /**
     * Finishes [activity] with the back slide. [hideKeyboard] closes the keyboard first;
     * [openMainIfTaskRoot] starts the app's launcher screen when nothing lies beneath, so the app is
     * not left. The last argument mirrors the compiled default-argument call of the callers: each
     * set bit (2 for the first flag, 4 for the second) means that flag keeps its default, false.
     */
    @JvmStatic
    fun finishActivity(activity: Activity, hideKeyboard: Boolean, openMainIfTaskRoot: Boolean, defaults: Int) {
        val hide = hideKeyboard && defaults and 2 == 0
        val openMain = openMainIfTaskRoot && defaults and 4 == 0
        if (hide) hideKeyboard(activity)
        if (openMain && activity.isTaskRoot) {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(it)
            }
        }
        activity.finish()
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    @JvmStatic
    fun showPreviousPage(pager: ViewPager2) {
        if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
    }

    @JvmStatic
    fun showNextPage(pager: ViewPager2) {
        val count = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < count - 1) pager.currentItem = pager.currentItem + 1
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    // ---- popups ----

    /** Darkens the screen behind a popup that is already showing. */
    @JvmStatic
    fun dimBehind(popupWindow: PopupWindow) {
        val content = popupWindow.contentView ?: return
        // The popup's own window is the root of the content view, whatever background wraps it.
        val container = content.rootView
        val params = container.layoutParams as? WindowManager.LayoutParams ?: return
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = POPUP_DIM_AMOUNT
        val wm = content.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.updateViewLayout(container, params)
    }

    @JvmStatic
    fun showPopup(popupWindow: PopupWindow) = dimBehind(popupWindow)

    @JvmStatic
    fun refreshPopup(popupWindow: PopupWindow) = dimBehind(popupWindow)

    @JvmStatic
    fun decoratePopupWindow(popupWindow: PopupWindow) = dimBehind(popupWindow)

    /** Clears the owners a popup view took from its host, so the host can be collected. */
    @JvmStatic
    fun setViewTreeOwner(view: View, owner: Any?) {
        view.setViewTreeLifecycleOwner(owner as? LifecycleOwner)
        view.setViewTreeViewModelStoreOwner(owner as? ViewModelStoreOwner)
        view.setViewTreeSavedStateRegistryOwner(owner as? SavedStateRegistryOwner)
    }

    // ---- images ----

    /** Loads the picture at [url] with a short cross-fade; a null url leaves the view empty. */
    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        imageView.load(url) { crossfade(true) }
    }

    @JvmStatic
    fun loadCoverImage(url: String?, imageView: ImageView) = loadImage(url, imageView)

    @JvmStatic
    fun loadLogoImage(url: String?, imageView: ImageView) = loadImage(url, imageView)

    @JvmStatic
    fun loadLogo(url: String?, imageView: ImageView) = loadImage(url, imageView)

    @JvmStatic
    fun loadStoreLogo(url: String?, imageView: ImageView) = loadImage(url, imageView)

    @JvmStatic
    fun loadIcon(url: String?, imageView: ImageView) = loadImage(url, imageView)

    /** Stops any load into the view and empties it, so a recycled view shows no old picture. */
    @JvmStatic
    fun clearImage(imageView: ImageView) {
        imageView.dispose()
        imageView.setImageDrawable(null)
    }

    @JvmStatic
    fun resetImage(imageView: ImageView) = clearImage(imageView)

    @JvmStatic
    fun reset(imageView: ImageView) = clearImage(imageView)

    @JvmStatic
    fun clear(imageView: ImageView) = clearImage(imageView)

    // ---- connectivity and device ----

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isInternetConnectionAvailable(context: Context): Boolean = isNetworkAvailable(context)

    /** The device's Android id, sent with requests to tell installations apart. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** True when a spoken-feedback service (such as TalkBack) is on. */
    @JvmStatic
    fun isTalkBackEnabled(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return am.isEnabled &&
            am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    /** Opens [file] in another app; false when it cannot be shared or no app takes the type. */
    @JvmStatic
    fun openFile(context: Context, file: File, mimeType: String): Boolean {
        return try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
            true
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** 30 km, or 20 miles in km where distances are shown in miles. */
    @JvmStatic
    fun defaultRadius(): Double =
        if (ViewExtensions.usesImperialUnits()) 32.18 else 30.0

    @JvmStatic
    fun getDefaultRadius(): Double = defaultRadius()

    /** An item is on sale while its sales window is open; an item that doesn't tell counts as open. */
    @JvmStatic
    fun isItemActive(item: BasicItem): Boolean =
        (item as? com.app.tgtg.model.remote.item.response.Item)?.inSalesWindow != false

    /** The search radius in km: the one the user chose, else the default. */
    @JvmStatic
    fun getSearchRadius(): Double =
        app.AppPreferences.savedDistanceKm().takeIf { it > 0.0 } ?: defaultRadius()

    // ---- coroutine scopes ----

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    // ---- text ----

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEmptyUrl(url: CharSequence?): Boolean = url.isNullOrEmpty()

    @JvmStatic
    fun isBlankString(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** Case-insensitive equality. */
    @JvmStatic
    fun equalsText(text: String?, other: String): Boolean = text.equals(other, ignoreCase = true)

    /** Case-insensitive substring check. */
    @JvmStatic
    fun contains(text: String?, part: String): Boolean = text?.contains(part, ignoreCase = true) == true

    /** Shown where an optional value is missing. */
    @JvmStatic
    fun fallbackText(): String = ""

    @JvmStatic
    fun defaultSubtitle(): String = ""

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun parseHtml(html: String): Spanned = fromHtml(html)

    @JvmStatic
    fun isValidUri(text: String?): Boolean = text != null && URLUtil.isValidUrl(text.trim())

    @JvmStatic
    fun isInvalidEmail(email: CharSequence?): Boolean =
        email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    @JvmStatic
    fun isEmailInvalid(email: CharSequence?): Boolean = isInvalidEmail(email)

    @JvmStatic
    fun isEmailMissing(email: String?): Boolean = email.isNullOrBlank()

    /** Whether [phone] (with its + country prefix) is not a valid number: 7 to 15 digits after the +. */
    @JvmStatic
    fun isPhoneInvalid(phone: String?): Boolean {
        if (phone == null || !phone.startsWith("+")) return true
        val digits = phone.drop(1).filter { !it.isWhitespace() && it != '-' }
        return digits.length !in 7..15 || !digits.all { it.isDigit() }
    }

    @JvmStatic
    fun isInvalidPhoneNumber(phone: String?): Boolean = isPhoneInvalid(phone)

    /** Fills the order sheet's store line and item line; more than one item gets a "2 x " prefix. */
    @JvmStatic
    fun setStoreAndItemNames(
        context: Context,
        storeView: TextView,
        storeName: String?,
        itemView: TextView,
        itemName: String?,
        quantity: Int,
    ) {
        storeView.text = storeName.orEmpty()
        itemView.text = if (quantity > 1) "$quantity x ${itemName.orEmpty()}" else itemName.orEmpty()
    }

    // ---- errors ----

    @JvmStatic
    fun logError(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun logException(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun reportException(error: Throwable) = Timber.e(error)

    /** Logs the error and tells the user with a toast of its message. */
    @JvmStatic
    fun showError(context: Context, error: Throwable) {
        Timber.w(error)
        val message = error.localizedMessage
        if (!message.isNullOrBlank()) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showErrorMessage(context: Context, error: Throwable) = showError(context, error)

    @JvmStatic
    fun handleError(context: Context, error: Throwable) = showError(context, error)

    // ---- platform calls ----

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** Room query; [maybeCopy] copies a windowed cursor into memory. */
    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)

    @JvmStatic
    suspend fun editPreferences(
        dataStore: DataStore<Preferences>,
        transform: suspend (MutablePreferences) -> Unit,
    ): Preferences = dataStore.edit(transform)

    /** True while the item still has stock; a sold-out item is shown with suggestions. */
    @JvmStatic
    fun isItemComplete(item: BasicItem): Boolean = item.itemsAvailable > 0

    /** True while the item can still be bought for a pickup window (available or few left). */
    fun isPickupAvailable(item: BasicItem): Boolean =
        item.pickupInterval != null &&
            (item.itemState == com.app.tgtg.model.remote.item.response.ItemState.AVAILABLE ||
                item.itemState == com.app.tgtg.model.remote.item.response.ItemState.FEW_LEFT)

    /** The item's name, or the default bag name when it has none. */
    fun itemTitle(context: Context, item: BasicItem): String =
        item.information.name?.takeIf { it.isNotBlank() }
            ?: context.getString(com.app.tgtg.R.string.item_view_default_item_name)

    /** The short texts of the item's tags joined with ", " followed by "... ", or "" without tags. */
    fun formatTags(tags: List<com.app.tgtg.model.remote.item.ItemTagInfo>?): String {
        val texts = tags.orEmpty().mapNotNull { it.shortText ?: it.longText }
        return if (texts.isEmpty()) "" else texts.joinToString(", ") + "... "
    }

    /** The country of the device's locale when the list has it, else none. */
    @JvmStatic
    fun findDefaultCountry(context: Context, countries: List<com.app.tgtg.model.remote.Country>): com.app.tgtg.model.remote.Country? {
        val iso = context.resources.configuration.locales[0].country
        return countries.firstOrNull { it.iso.equals(iso, ignoreCase = true) }
    }
    /** True while the item can be bought: it has stock and a pickup window. */
    @JvmStatic
    fun isAvailable(item: BasicItem): Boolean = isPickupAvailable(item)

    /** The row subtitle of an item: its name, or the default bag name. */
    @JvmStatic
    fun formatSubtitle(context: Context, item: BasicItem): String = itemTitle(context, item)

    /** The item's name, or the default bag name. */
    @JvmStatic
    fun itemName(context: Context, item: BasicItem): String = itemTitle(context, item)

    /** The item's tags read aloud: their texts joined with ", " and a pause, or "". */
    @JvmStatic
    fun tagsSummary(tags: List<com.app.tgtg.model.remote.item.ItemTagInfo>?): String = formatTags(tags)

    /** The item's tags read aloud: their texts joined with ", " and a pause, or "". */
    @JvmStatic
    fun joinTags(tags: List<com.app.tgtg.model.remote.item.ItemTagInfo>?): String = formatTags(tags)

    /** The name an item is shown under: its own name, or the store's display name when it has none. */
    fun getItemName(context: android.content.Context?, item: com.app.tgtg.model.remote.item.response.BasicItem): String? =
        item.information.name?.takeIf { it.isNotEmpty() } ?: item.displayName

    /**
     * The label of an item's buy button: "Reserve" while it can be bought, otherwise what stops it:
     * sold out (only when [showSoldOut] is set) or a closed collection window.
     */
    @JvmStatic
    fun formatItemButtonText(context: android.content.Context, item: com.app.tgtg.model.remote.item.response.BasicItem, showSoldOut: Boolean): String =
        when (item.itemState) {
            com.app.tgtg.model.remote.item.response.ItemState.AVAILABLE,
            com.app.tgtg.model.remote.item.response.ItemState.FEW_LEFT -> context.getString(com.app.tgtg.R.string.checkout_view_buy_button)
            com.app.tgtg.model.remote.item.response.ItemState.SOLD_OUT ->
                context.getString(if (showSoldOut) com.app.tgtg.R.string.item_view_button_sold_out else com.app.tgtg.R.string.store_item_label_window_closed)
            else -> context.getString(com.app.tgtg.R.string.store_item_label_window_closed)
        }

    /** True while the item's sales window is open and it can be bought; else the sold-out layout shows. */
    @JvmStatic
    fun isWindowActive(item: BasicItem): Boolean = isPickupAvailable(item)

    /**
     * True when the item page shows its bottom bar with the buy button (the item can be bought now); the
     * sold-out layout slides its own bar in and offers the add-to-favourites tooltip instead.
     */
    @JvmStatic
    fun usesBottomNavLayout(item: BasicItem): Boolean = isWindowActive(item)

    /** The item's diet tag: vegan wins over vegetarian; none when it lists neither. */
    @JvmStatic
    fun getFbTag(context: Context, item: BasicItem): String? {
        val diets = item.information.dietCategories
        return when {
            diets.contains("VEGAN") -> context.getString(com.app.tgtg.R.string.generic_preference_vegan)
            diets.contains("VEGETARIAN") -> context.getString(com.app.tgtg.R.string.generic_preference_vegetarian)
            else -> null
        }
    }

    /** The drinks tag, for items whose diet categories say soft drinks are included; else none. */
    @JvmStatic
    fun getSoftDrinksTag(context: Context, item: BasicItem): String? =
        if (item.information.dietCategories.contains("SOFT_DRINKS")) {
            context.getString(com.app.tgtg.R.string.item_view_tag_soft_drinks)
        } else {
            null
        }

    /** Banner background of an item tag: a few left in peach, new items in light green, else cream. */
    @JvmStatic
    fun tagBackgroundColor(tagId: String?): androidx.compose.ui.graphics.Color = when (tagId) {
        "X_ITEMS_LEFT", "SELLING_FAST" -> app.ui.theme.AppColors.Color08
        "NEW_ITEM" -> app.ui.theme.AppColors.Color06
        else -> app.ui.theme.AppColors.Color15
    }

    /** Banner text colour of an item tag, readable on [tagBackgroundColor]. */
    @JvmStatic
    fun tagTextColor(tagId: String?): androidx.compose.ui.graphics.Color = when (tagId) {
        "X_ITEMS_LEFT", "SELLING_FAST" -> app.ui.theme.AppColors.Color07
        "NEW_ITEM" -> app.ui.theme.AppColors.Color04
        else -> app.ui.theme.AppColors.Color01
    }

    /** The line an item card shows under the store name: the item's name, or the default bag name. */
    @JvmStatic
    fun getItemInfo(context: Context, item: BasicItem): String = itemTitle(context, item)

    /** What an item card shows in place of the pickup time when the item can't be bought (e.g. "Sold out"). */
    @JvmStatic
    fun getStateText(context: Context, item: BasicItem, showSoldOut: Boolean): String =
        formatItemButtonText(context, item, showSoldOut)

    /** The item's state as a status label (e.g. "Sold out"), under the name the product screen calls it by. */
    @JvmStatic
    fun getStatusText(context: Context, item: BasicItem, showSoldOut: Boolean): String =
        formatItemButtonText(context, item, showSoldOut)

    /** True when the text is null, empty or only blanks. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = isBlankString(text)

    /** The item line of a favourite card (its name, or the default bag name); also read out by TalkBack. */
    @JvmStatic
    fun pickupDescription(context: Context, item: BasicItem): String = itemTitle(context, item)

    /** The item's tags as read out by TalkBack ("tag, tag... "), or "" without tags. */
    @JvmStatic
    fun tagsText(tags: List<com.app.tgtg.model.remote.item.ItemTagInfo>?): String = formatTags(tags)
}

/*
 * Runs the notification settings screen, where the user edits push permission, newsletter choice,
 * push sub-categories and daily reminder weekdays. onCreate seeds the view model's working copy
 * `pushSettings` and `newsletterInitial`, builds the UI, then either loads settings or, for an
 * opt-out link, applies reminder days from the link and saves at once. Toggles and day selectors
 * change that working copy, and updateSaveButtonState enables saving only while it differs from
 * what a fresh `currentSettingsKey()` or the stored user reports. saveSettings sends analytics
 * events and then `updateSettings()`; when it was started from the save button, the `events`
 * observer closes the screen.
 */
package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.activity.InjectableActivity
import com.app.tgtg.R
import databinding.NotificationSettingsViewBinding
import app.checkout.overview.ConfirmPopup as InfoDialogBuilder
import app.ui2.ExperimentFlag
import extensions.applyWindowStyle
import util.ViewUtils.isConnected
import java.util.Calendar
import kotlinx.coroutines.launch
import app.AppPreferences as AppPrefs

class NotificationSettingsActivity : InjectableActivity(10) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate before any other member touches views, so every view access must come
     * after that point.
     */
    lateinit var binding: NotificationSettingsViewBinding
    val viewModel: NotificationSettingsViewModel by viewModels()
    /**
     * Lazy because `packageName` needs an attached context, which a property initializer does not
     * have yet; it is built on the dialog's first positive click.
     */
    val notificationSettingsIntent by lazy {
        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            .putExtra("android.provider.extra.APP_PACKAGE", packageName)
    }
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    var permissionRequested = true

    /**
     * Created enabled (`true`), so back presses always reach this callback and close the screen;
     * it is removed again in onDestroy.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationSettingsViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Apply window style
        window.applyWindowStyle(this, R.color.neutral_10, true)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // The newsletter toggle overwrites this later; updateSaveButtonState compares it against
        // the stored `wantsNewsletter()` to detect a change.
        viewModel.newsletterInitial = viewModel.userRepository.load().wantsNewsletter()
        // Working copy that the toggles, the day selectors' setup and the opt-out parameters
        // change; saveSettings and updateSaveButtonState compare it with a fresh
        // `currentSettingsKey()` call.
        viewModel.pushSettings = viewModel.currentSettingsKey()
        // Registered before `loadSettings()` starts below, so the `loading == false` emission
        // refreshes the selectors and the save button.
        setupLiveDataObservers()

        binding.notificationToggle.isVisible = true
        // Sub-categories are shown only while notifications are allowed; updatePushToggleState
        // keeps this in step afterwards.
        binding.llNotificationsSubCategories.isVisible = viewModel.hasPushPermission(applicationContext)
        // The push toggles row is shown only when the experiment returns any variant; a null
        // variant hides it.
        binding.llPushNotificationsToggles.isVisible =
            viewModel.flags.getVariant(ExperimentFlag.APP_TRK_CE_PUSHNOTIFICATIONSETTINGS) != null
        // Each selector gets its day's current value, which may be null if settings are absent,
        // and reports clicks through setDailyReminderEnabled.
        binding.mondaySelector.setup(viewModel.pushSettings?.dailyReminder?.monday, ::setDailyReminderEnabled)
        binding.tuesdaySelector.setup(viewModel.pushSettings?.dailyReminder?.tuesday, ::setDailyReminderEnabled)
        binding.wednesdaySelector.setup(viewModel.pushSettings?.dailyReminder?.wednesday, ::setDailyReminderEnabled)
        binding.thursdaySelector.setup(viewModel.pushSettings?.dailyReminder?.thursday, ::setDailyReminderEnabled)
        binding.fridaySelector.setup(viewModel.pushSettings?.dailyReminder?.friday, ::setDailyReminderEnabled)
        binding.saturdaySelector.setup(viewModel.pushSettings?.dailyReminder?.saturday, ::setDailyReminderEnabled)
        binding.sundaySelector.setup(viewModel.pushSettings?.dailyReminder?.sunday, ::setDailyReminderEnabled)

        // Move the last day to the front when the week starts on Sunday
        if (Calendar.getInstance().firstDayOfWeek == 1) {
            // `firstDayOfWeek == 1` is `Calendar.SUNDAY`; the last child is moved to index 0, and
            // because updateSelectedDaysText and collectTrackingNames walk views in layout order,
            // their output follows the displayed order.
            binding.llWeekDays.apply {
                val last = children.last()
                removeView(last)
                addView(last, 0)
            }
        }

        // Fills the selectors from the initial working copy; the loading observer runs this again
        // once loading finishes.
        updateDailyReminderSelectors()
        setupWindowInsets()
        // Registered in onCreate, as activity result launchers must be before the activity starts;
        // the callback ignores the grant result and re-reads the permission itself.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                updatePushToggleState()
            }

        // Opt-out link: apply the passed reminder days and save right away
        val optOut = viewModel.getLinkParameters()?.get("optOut")?.toBooleanStrictOrNull() ?: false
        // `toBooleanStrictOrNull` accepts only exactly "true" or "false"; any other value or a
        // missing key gives null, so the screen takes the normal load path.
        if (optOut) {
            // When the permission state matches the stored push preference, the toggle is
            // refreshed again after 500 ms on the main thread.
            if (viewModel.hasPushPermission(applicationContext) ==
                viewModel.userRepository.load().wantsPushNotifications()
            ) {
                Handler(Looper.getMainLooper()).postDelayed({ updatePushToggleState() }, 500L)
            }
            // Each day takes the link value if it parses, otherwise keeps its current value,
            // otherwise false; for example `reminderMonday=false` clears Monday while an absent
            // `reminderTuesday` leaves Tuesday unchanged. If `pushSettings` or `dailyReminder` is
            // null, the assignment and its right side are skipped.
            viewModel.pushSettings?.dailyReminder?.monday =
                viewModel.getLinkParameters()?.get("reminderMonday")?.toBooleanStrictOrNull()
                    ?: viewModel.pushSettings?.dailyReminder?.monday ?: false
            viewModel.pushSettings?.dailyReminder?.tuesday =
                viewModel.getLinkParameters()?.get("reminderTuesday")?.toBooleanStrictOrNull()
                    ?: viewModel.pushSettings?.dailyReminder?.tuesday ?: false
            viewModel.pushSettings?.dailyReminder?.wednesday =
                viewModel.getLinkParameters()?.get("reminderWednesday")?.toBooleanStrictOrNull()
                    ?: viewModel.pushSettings?.dailyReminder?.wednesday ?: false
            viewModel.pushSettings?.dailyReminder?.thursday =
                viewModel.getLinkParameters()?.get("reminderThursday")?.toBooleanStrictOrNull()
                    ?: viewModel.pushSettings?.dailyReminder?.thursday ?: false
            viewModel.pushSettings?.dailyReminder?.friday =
                viewModel.getLinkParameters()?.get("reminderFriday")?.toBooleanStrictOrNull()
                    ?: viewModel.pushSettings?.dailyReminder?.friday ?: false
            viewModel.pushSettings?.dailyReminder?.saturday =
                viewModel.getLinkParameters()?.get("reminderSaturday")?.toBooleanStrictOrNull()
                    ?: viewModel.pushSettings?.dailyReminder?.saturday ?: false
            viewModel.pushSettings?.dailyReminder?.sunday =
                viewModel.getLinkParameters()?.get("reminderSunday")?.toBooleanStrictOrNull()
                    ?: viewModel.pushSettings?.dailyReminder?.sunday ?: false
            binding.btnSave.isEnabled = true
            // `false` leaves `pendingShowLoading` unset, so the screen stays open after this
            // automatic save.
            saveSettings(false)
        } else {
            // The loading flag is raised before the coroutine starts; `loadSettings()` runs in
            // `viewModelScope`, which is cancelled only when the view model is cleared.
            viewModel.loadingState.postValue(true)
            viewModel.viewModelScope.launch {
                viewModel.loadSettings()
            }
        }

        // Open the system notification settings when requested
        val openSetting = viewModel.savedStateHandle.get<Boolean>("openSystemSettings") ?: false
        if (openSetting) {
            Intent().apply {
                // API 26 and above take the package through the
                // `android.provider.extra.APP_PACKAGE` extra. Lower levels get the `app_package`
                // and `app_uid` extras under the same action.
                if (Build.VERSION.SDK_INT > 25) {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("android.provider.extra.APP_PACKAGE", packageName)
                } else {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                }
            }.let(::startActivity)
        }
    }

    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from system settings re-reads the permission into the
        // toggle and the sub-category visibility.
        updateHeader()

        binding.toolbar.btnBack.setOnClickListener { finish() }
        // Only switching on reacts here; switching off does nothing until the permission itself
        // changes and the next updatePushToggleState.
        binding.notificationToggle.setListener { isChecked ->
            if (isChecked) requestPushPermission()
        }
        // Keeps the choice in `newsletterInitial` and marks it changed; saveSettings sends the
        // newsletter event only while that mark is set.
        binding.newsletterToggle.setListener { value ->
            viewModel.newsletterInitial = value
            viewModel.newsletterChanged = true
            updateSaveButtonState()
        }
        // These write into the working copy through a safe call, so a change is dropped while
        // `pushSettings` is null.
        binding.transactionalToggle.setListener { value ->
            viewModel.pushSettings?.transactional = value
            updateSaveButtonState()
        }
        binding.essentialsToggle.setListener { value ->
            viewModel.pushSettings?.announcements = value
            updateSaveButtonState()
        }

        binding.availableMealAlertsToggle.setListener { value ->
            viewModel.pushSettings?.supplyAlerts = value
            updateSaveButtonState()
        }

        binding.btnSave.setOnClickListener { saveSettings(true) }
    }

    /**
     * Rebuilds `selectedDays` from the checked selectors before tracking, then refreshes the save
     * button and the summary text.
     */
    fun setDailyReminderEnabled(enabled: Boolean) {
        collectTrackingNames()
        viewModel.trackToggle(AnalyticsParam.DAILY_REMINDER, enabled)
        updateSaveButtonState()
        updateSelectedDaysText()
    }

    fun setupLiveDataObservers() {
        // `== false` also filters out null, so only a finished load refreshes the UI.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == false) {
                updateDailyReminderSelectors()
                updateSaveButtonState()
            }
        }

        // Any non-null error shows the same connectivity toast, whatever the error was.
        viewModel.errors.observe(this) { error ->
            if (error != null) {
                Toast.makeText(
                    this,
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        viewModel.events.observe(this) {
            // Only saves started with `withUiReset = true` set this flag, so only button saves
            // close the screen here.
            if (viewModel.pendingShowLoading) {
                finish()
            }
        }
    }

    fun updateHeader() {
        // Any exception while setting the title or toggles is caught and ignored, leaving the
        // header partly updated.
        try {
            binding.apply {
                toolbar.title.setText(R.string.notification_settings_toolbar_title)
                updatePushToggleState()
                newsletterToggle.setToggle(viewModel.newsletterInitial)
            }
        } catch (ex: Exception) {
            // Header update failed
        }
    }

    fun updatePushToggleState() {
        binding.apply {
            notificationToggle.setToggle(viewModel.hasPushPermission(applicationContext))
            llNotificationsSubCategories.isVisible = viewModel.hasPushPermission(applicationContext)
        }
    }

    /**
     * On API 33 and above, when notifications are not allowed and the preference does not mark
     * them permanently denied, the runtime request is launched and the dialog is skipped. In every
     * other case, including lower API levels, the dialog offers the app's system notification
     * settings. Cancelling or dismissing it resets the toggle to the real permission state.
     */
    fun requestPushPermission() {
        permissionRequested = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permanentlyDenied =
                AppPrefs.appsettings.getBoolean("notificationPermissionPermanentlyDenied", false)
            if (!permanentlyDenied && !viewModel.hasPushPermission(applicationContext)) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }
        InfoDialogBuilder(this).apply {
            middleText = null
            setDescriptionRes(R.string.notification_settings_push_notifications_body)
            setPositiveTextRes(R.string.notification_settings_push_notifications_confirm_button)
            positiveAction = { startActivity(notificationSettingsIntent) }
            setNegativeTextRes(R.string.notification_settings_push_notifications_cancel_button)
            negativeAction = { updatePushToggleState() }
            dismissAction = { updatePushToggleState() }
        }.show()
    }

    /**
     * When offline it shows a toast and returns before anything is tracked or cleared. Otherwise
     * it tracks the opt-in and opt-out changes, clears `dayOptions`, tracks a newsletter change
     * and launches `updateSettings()`.
     */
    fun saveSettings(withUiReset: Boolean) {
        // Check internet connection before saving
        if (!isConnected(applicationContext)) {
            Toast.makeText(
                this,
                R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // A change is any difference between the working copy and a freshly built
        // `currentSettingsKey()`.
        val hasAnyChanges = viewModel.currentSettingsKey() != viewModel.pushSettings

        if (hasAnyChanges && viewModel.hasPushPermission(applicationContext)) {
            // Track enabled toggles only
            val selection = viewModel.dayOptions.filter { it.second }
            // `dayOptions` holds name and Boolean pairs, and only pairs with `true` count as
            // opt-ins here.
            if (selection.isNotEmpty()) {
                collectTrackingNames()
                val types = mutableListOf<String>()
                val hasPermission = viewModel.hasPushPermission(applicationContext)
                val wantsPush = viewModel.userRepository.load().wantsPushNotifications()
                if (hasPermission) {
                    // `hasPermission` is true in this branch, so "General" is added only when the
                    // stored push preference is false; for example, a stored false with Monday
                    // enabled gives `["General", <Monday's name>]`.
                    if (hasPermission != wantsPush) {
                        types.add("General")
                    }
                    types.addAll(viewModel.dayOptions.filter { it.second }.map { it.first })
                }
                viewModel.analytics.track(
                    TrackingEvent.CORE_PUSH_OPTIN,
                    mapOf(
                        AnalyticsParam.ANSWER to "Opt_In",
                        AnalyticsParam.PLACEMENT to "Settings",
                        AnalyticsParam.TYPE to types,
                        AnalyticsParam.DAY_COUNT to viewModel.selectedDays.size,
                    )
                )
            }

            // Track disabled toggles only
            val clearing = viewModel.dayOptions.filterNot { it.second }
            // Pairs with `false` make a separate opt-out event whose DAY_COUNT is always 0.
            if (clearing.isNotEmpty()) {
                val types = mutableListOf<String>()
                val hasPermission = viewModel.hasPushPermission(applicationContext)
                val wantsPush = viewModel.userRepository.load().wantsPushNotifications()
                if (!hasPermission) {
                    if (hasPermission != wantsPush) {
                        types.add("General")
                    }
                } else {
                    // While the permission is still granted, the event lists the names of the
                    // disabled options.
                    types.addAll(viewModel.dayOptions.filterNot { it.second }.map { it.first })
                }
                viewModel.analytics.track(
                    TrackingEvent.CORE_PUSH_OPTIN,
                    mapOf(
                        AnalyticsParam.ANSWER to "Opt_Out",
                        AnalyticsParam.PLACEMENT to "Settings",
                        AnalyticsParam.TYPE to types,
                        AnalyticsParam.DAY_COUNT to 0,
                    )
                )
            }
        }

        // Cleared on every save that gets past the connectivity check, so the next save reports
        // only options recorded after this point.
        viewModel.dayOptions.clear()

        // Track and reset newsletter change if needed
        if (viewModel.newsletterChanged) {
            viewModel.newsletterChanged = false
            viewModel.analytics.track(
                TrackingEvent.CORE_EMAIL_OPTIN,
                mapOf(
                    AnalyticsParam.ANSWER to if (viewModel.newsletterInitial) "Opt_In" else "Opt_Out",
                    AnalyticsParam.PLACEMENT to "Settings"
                )
            )
        }

        // Update view model state
        viewModel.pendingShowLoading = withUiReset

        viewModel.viewModelScope.launch {
            viewModel.updateSettings()
        }
    }

    /**
     * Walks every descendant of the weekday row, not only direct children, and keeps the tracking
     * names of the checked selectors in layout order.
     */
    fun collectTrackingNames() {
        viewModel.selectedDays.clear()
        binding.llWeekDays.descendants.forEach { view ->
            if (view is DailyReminderSelectorView && view.isChecked) {
                viewModel.selectedDays.add(view.getTrackingName())
            }
        }
    }

    /**
     * For example, a stored newsletter value of true with the toggle set to false enables the
     * button, and switching back to true disables it again unless the push settings also differ.
     */
    fun updateSaveButtonState() {
        // Enable if the newsletter choice or the push settings differ from the stored ones
        val shouldEnable =
            viewModel.userRepository.load().wantsNewsletter() != viewModel.newsletterInitial ||
                    viewModel.currentSettingsKey() != viewModel.pushSettings
        binding.btnSave.isEnabled = shouldEnable
    }

    /**
     * When settings are missing, the day selectors fall back to unchecked and the three category
     * toggles fall back to on.
     */
    fun updateDailyReminderSelectors() {
        binding.apply {
            mondaySelector.setChecked(viewModel.pushSettings?.dailyReminder?.monday ?: false)
            tuesdaySelector.setChecked(viewModel.pushSettings?.dailyReminder?.tuesday ?: false)
            wednesdaySelector.setChecked(viewModel.pushSettings?.dailyReminder?.wednesday ?: false)
            thursdaySelector.setChecked(viewModel.pushSettings?.dailyReminder?.thursday ?: false)
            fridaySelector.setChecked(viewModel.pushSettings?.dailyReminder?.friday ?: false)
            saturdaySelector.setChecked(viewModel.pushSettings?.dailyReminder?.saturday ?: false)
            sundaySelector.setChecked(viewModel.pushSettings?.dailyReminder?.sunday ?: false)
        }
        updateSelectedDaysText()
        binding.apply {
            transactionalToggle.setToggle(viewModel.pushSettings?.transactional ?: true)
            availableMealAlertsToggle.setToggle(viewModel.pushSettings?.supplyAlerts ?: true)
            essentialsToggle.setToggle(viewModel.pushSettings?.announcements ?: true)
        }
    }

    /**
     * Reads the checked state from the views, not the view model, so the text matches what is
     * shown.
     */
    fun updateSelectedDaysText() {
        val selected = mutableListOf<String>()
        binding.llWeekDays.descendants.forEach { view ->
            if (view is DailyReminderSelectorView && view.isChecked) {
                selected.add(view.getDayName())
            }
        }

        if (selected.isNotEmpty()) {
            // Seven checked selectors show the every-day string. Fewer show their `getDayName()`
            // values joined by ", ".
            if (selected.size == 7)
                binding.tvDaysSelected.text =
                    getString(R.string.notification_settings_daily_reminder_every_day)
            else
                binding.tvDaysSelected.text = selected.joinToString(", ")
            binding.tvDaysSelected.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout when no day is
            // chosen.
            binding.tvDaysSelected.visibility = View.INVISIBLE
        }
    }
}

/*
 * Reacts to each new list of active orders while the main activity is resumed. For each list it
 * shows an order banner, may prompt for newsletter opt-in or notification permission, updates
 * banners and shows vouchers. collectLatest cancels the work for a list once a newer list arrives,
 * and repeatOnLifecycle cancels it when the activity leaves the resumed state; both also cancel
 * the delays inside. Prompt flags and times are read from and written to AppPreferences.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.AppPreferences
import app.buckets.BucketFactory
import app.discover.DiscoverFragment
import logging.Logger2
import app.ui.banners.ActiveOrderBannerPresenter
import app.ui.banners.ManufacturerBanner
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import java.util.concurrent.TimeUnit

class ResumedLifecycleLauncher(private val activity: MainActivity) {
  suspend fun run() {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      activity.viewModel().activeOrders.collectLatest { list ->
        with(Logger2.logger) {
          setTag("FLOW")
          log("Collecting - Size: ${list.size}")
        }
        val activeOrderBannerPresenter = activity.notificationDispatcher
        if (list.isNotEmpty()) {
          // This filtered copy only shadows the list inside this branch, so the checks further
          // down still see the full list.
          var list = list
          // With flash sales orders, only those still collectable are shown
          if (list.filter { it.isSeltaRia }.isNotEmpty()) {
            // Example: timeLeftToCollect values 30, 0 and 10 become 10 then 30, and the order at 0
            // is dropped. The filter covers the whole list as soon as any one order isSeltaRia.
            list = list
              .filter { it.timeLeftToCollect > 0 }
              .sortedBy { it.timeLeftToCollect }
          }
          activeOrderBannerPresenter.dispatch(
            ActiveOrderBannerPresenter(
              list,
              activity.pickupSource,
            ),
          )
          activeOrderBannerPresenter.logEvent(
            "end high prio",
            activity.viewModel().isBusinessMode(),
          )
          // pickupSource goes out with one banner and is then cleared, so a later list does not
          // reuse it.
          activity.pickupSource = null
        }
        // Prompts are considered only when there are no active orders, the user has no vouchers,
        // the app is not in business mode, and at least one of the two prompts has not been shown
        // yet.
        if (list.isEmpty() &&
            !activity.viewModel().userRepository.getVoucherStatus().hasAnyVouchers &&
            !activity.viewModel().isBusinessMode() &&
            (!AppPreferences.isOptInPromptShown() || !AppPreferences.isPushPromptShown())
        ) {
          val viewModel = activity.viewModel()
          val countryIso = viewModel.userRepository.getUserInfo().countryIso
          if (viewModel.appRepository.isCountrySupported(countryIso)) {
            // The newsletter prompt is only needed for users with an email who have not opted in
            val optInHandled = activity.viewModel().userRepository.getUserInfo().newsletterOptIn ||
                activity.viewModel().userRepository.getUserInfo().email.isNullOrEmpty()
            val preferencesEnabled = activity.viewModel().notificationManagerCompat.areNotificationsEnabled()
            when {
              // The opt-in prompt is tried first, and the push prompt only when opt-in is not due.
              // A stored time of 0 passes the time check, as does one more than three days old.
              // Example: an opt-in time two days old fails, so control falls through to the push
              // check.
              !optInHandled || !preferencesEnabled -> {
                // Each prompt is shown at most once every three days
                if (!optInHandled && !AppPreferences.isOptInPromptShown() &&
                    (AppPreferences.getOptInPromptTime() == 0L ||
                        System.currentTimeMillis() - AppPreferences.getOptInPromptTime() >
                        TimeUnit.DAYS.toMillis(3L))
                ) {
                  // The prompt shows after 2 seconds on this screen; leaving it sooner cancels the
                  // wait, and the flag, set as it shows, keeps it to once.
                  delay(2000L)
                  AppPreferences.setOptInPromptShown(true)
                  OptInRunnable(activity, 0).run()
                } else if (!preferencesEnabled && !AppPreferences.isPushPromptShown() &&
                    (AppPreferences.getPushPromptTime() == 0L ||
                        System.currentTimeMillis() - AppPreferences.getPushPromptTime() >
                        TimeUnit.DAYS.toMillis(3L))
                ) {
                  // The flag is set before anything is shown, so the push prompt is not offered
                  // again while the flag stays set, even if no permission request is launched
                  // below.
                  AppPreferences.setPushPromptShown(true)
                  val sdkVersion = Build.VERSION.SDK_INT
                  // On API 33 and later, a user who wants push notifications but has them off gets
                  // the system permission request. Everyone else gets OptInRunnable mode 1 two
                  // seconds later on the main thread.
                  if (activity.viewModel().userRepository.getUserInfo().wantsPushNotifications() &&
                      !NotificationManagerCompat.from(activity).areNotificationsEnabled() &&
                      sdkVersion >= 33
                  ) {
                    val mainNavigator = activity.navigator
                    val fragmentActivity = mainNavigator.activity
                    // checkSelfPermission returns 0 when the permission is granted, so the request
                    // launches only when it is missing.
                    if (sdkVersion >= 33 && ContextCompat.checkSelfPermission(
                        fragmentActivity,
                        "android.permission.POST_NOTIFICATIONS",
                      ) != 0
                    ) {
                      val permissionLauncher = fragmentActivity.requestPermissionLauncher
                      permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                  } else {
                    // This post is not tied to the coroutine, so leaving the screen does not
                    // cancel it.
                    Handler(Looper.getMainLooper()).postDelayed(OptInRunnable(activity, 1), 2000L)
                  }
                }
              }
            }
          }
        }
        // On the discover tab with a manufacturer bucket, the manufacturer banner is dispatched;
        // otherwise the activity refreshes its banners.
        if (activity.showManufacturerBanner) {
          if (activity.navigator.getCurrentFragment() is DiscoverFragment &&
              BucketFactory.isManufacturerBucket
          ) {
            activeOrderBannerPresenter.dispatch(ManufacturerBanner())
          } else {
            activity.updateBanners()
          }
        }
        // This reads the vouchers' current value instead of waiting on their flow. An empty value
        // only logs the end of the check.
        if (activity.viewModel().vouchers.value.isNotEmpty()) {
          activity.showOrders(activity.viewModel().vouchers.value)
        } else {
          activeOrderBannerPresenter.logEvent(
            "end check orders",
            activity.viewModel().isBusinessMode(),
          )
        }
      }
    }
  }
}

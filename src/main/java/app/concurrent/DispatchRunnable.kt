/*
 * Runs one of many unrelated deferred actions, picked by an integer kind. Each branch casts target
 * and payload to the types that branch needs, so a kind paired with the wrong objects fails at run
 * time with ClassCastException. SerialExecutor wraps each queued task in kind 0 or kind 9, and
 * both call back into its runNext from a finally block so the queue keeps moving. The other kinds
 * update futures, listeners, adapters, views and view models, or start a CAPTCHA screen or a link
 * redirect.
 */
package app.concurrent

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.strictmode.Violation
import androidx.fragment.app.z1_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.g
import androidx.work.impl.workers.h
import androidx.work.impl.workers.i
import app.AppPreferences
import app.AppPreferences2
import app.discover.view.BucketAdapter
import app.discover.view.BucketView
import app.discover.view.CarouselView
import app.discover.view.HowDoesItWorkCard
import app.discover.view.RatingView
import app.discover2.DiscoverAdapter
import app.itemdetails.PromotionFragment
import app.locationpicker.LocationPickerView
import app.locationpicker.ShadowPaddingAnimatorListener
import app.map.MapAdapter
import app.promotion.PromotionState
import app.purchasesuccess.SharingTransitionListener
import app.ui.banners.VoucherBannerPopup
import app.ui.binding.FragmentEmailPromptBinding as EmailPromptBinding
import app.ui.binding.LocationPickerBinding
import app.ui.binding.MainViewBinding
import app.ui.binding.PhoneInputBindingBase
import app.ui.binding.PopupBoxBinding
import app.ui.binding.RecommendationBinding
import co.datadome.sdk.CaptchaActivity
import co.datadome.sdk.DataDomeUtils
import com.adyen.checkout.components.api.LogoConnectionTask
import com.app.tgtg.R
import com.app.tgtg.activities.deeplink.TrackDeepLinkActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsViewModel
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import com.app.tgtg.activities.postpurchase.phone.PhonePromptFragment
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.RatingCard
import com.app.tgtg.customview.AlertBanner
import com.app.tgtg.customview.BottomFadingScrollView
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.order.Order
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.F
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Random

/** Runs one of several deferred actions, selected by [kind], on [target] and [payload]. */
class DispatchRunnable(
  val target: Any?,
  val kind: Int,
  val payload: Any?,
) : Runnable {

  /**
   * SerialExecutor uses this constructor for every mode except 0, so those tasks always take the
   * kind 9 branch.
   */
  constructor(target: SerialExecutor, payload: Runnable) : this(target, 9, payload)

  /**
   * Runs for kind 13. It works under the worker.g lock, so the check of worker.h and the write to
   * worker.i happen together. When h is set, worker.i gets a fresh r5.q_2 value through i().
   * Otherwise worker.i takes innerFuture through k().
   */
  private fun completeInnerFuture() {
    val worker = target as ConstraintTrackingWorker
    val innerFuture = payload as zj.a_2
    synchronized(worker.g) {
      if (worker.h) {
        val future = worker.i
        val loggerTag = e6.a_2.a
        future.i(r5.q_2())
      } else {
        worker.i.k(innerFuture)
      }
    }
  }

  /**
   * Each kind is tied to one pair of target and payload types. Kind 5 and any other unlisted kind
   * fall into the final else branch.
   */
  override fun run() {
    // Loop index used only by the kind 2 branch.
    var i = 0
    when (kind) {
      // Task step for SerialExecutor mode 0: the finally block calls runNext even when the command
      // throws, so one failing task cannot stall the queue.
      0 -> {
        val executor = target as SerialExecutor
        val command = payload as Runnable
        try {
          command.run()
        } finally {
          executor.runNext()
        }
      }
      // Creates holder.b lazily on first use, so later runs reuse the same object before G
      // receives the result.
      1 -> {
        val source = target as androidx.biometric.o_2
        val result = payload as androidx.biometric.s_2
        val holder = source.b
        if (holder.b == null) {
          holder.b = androidx.biometric.w_2()
        }
        holder.b!!.G(result)
      }
      // A tag key of -1 turns its step off. Otherwise every view gets a nanoTime stamp under
      // tracker.p, and any value under tracker.q is cleared to null.
      2 -> {
        val tracker = target as x2.z_2
        val views = payload as Array<View>
        if (tracker.p != -1) {
          for (view in views) {
            view.setTag(tracker.p, System.nanoTime())
          }
        }
        if (tracker.q != -1) {
          val length = views.size
          while (i < length) {
            views[i].setTag(tracker.q, null)
            i++
          }
        }
      }
      3 -> (target as lk.g_2).I(payload as Typeface)
      // Calls a() on the transition info first, then logs the completed operation only when
      // v0_2.L(2) allows verbose output.
      4 -> {
        val transitionInfo = target as androidx.fragment.app.j_2
        val operation = payload as z1_2
        transitionInfo.a()
        if (androidx.fragment.app.v0_2.L(2)) {
          Log.v("FragmentManager", "Transition for operation " + operation + " has completed")
        }
      }
      // Logs the violation and then rethrows it, so whatever thread runs this task ends with that
      // exception.
      6 -> {
        val fragmentName = target as String?
        val violation = payload as Violation
        val policy = j4.c_2.a
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
        throw violation
      }
      // The delay is 5000 ms plus a random 0–999 ms, so it falls between 5000 and 5999 ms. For
      // example, nextInt returning 250 gives 5250 ms. The handler on the main looper comes from
      // w4.g_2.a on API 28 and above, and is a plain Handler below that.
      7 -> {
        val initializer = target as ProfileInstallerInitializer
        val context = payload as Context
        val handler = if (Build.VERSION.SDK_INT >= 28) {
          w4.g_2.a(Looper.getMainLooper())
        } else {
          Handler(Looper.getMainLooper())
        }
        val nextInt = Random().nextInt(Math.max(1000, 1))
        handler.postDelayed(w4.e_2(context, 0), (nextInt + 5000).toLong())
      }
      // The table names are copied before the lock is taken. Every observer whose a() returns
      // false then gets the same copy through its wrapper's b().
      8 -> {
        val tracker = target as y4.y_2
        val tables = payload as Array<String>
        val classFlag = y4.w_2.f
        val invalidationTracker = tracker.b
        val tableNames = tables.copyOf(tables.size)
        synchronized(invalidationTracker.k) {
          val iterator = invalidationTracker.k.iterator()
          while (iterator.hasNext()) {
            val entry = iterator.next()
            val observer = entry.key as y4.r_2
            val wrapper = entry.value as y4.s_2
            if (!observer.a()) {
              wrapper.b(tableNames)
            }
          }
        }
      }
      // Task step for every SerialExecutor mode other than 0. It behaves exactly like kind 0:
      // runNext is called in finally whether the command succeeds or throws.
      9 -> {
        val command = payload as Runnable
        val executor = target as SerialExecutor
        try {
          command.run()
        } finally {
          executor.runNext()
        }
      }
      // Cancels the inner future, with interruption allowed, only when workerWrapper.q.b is a
      // c6.a_2. In every other case it does nothing.
      10 -> {
        val workerWrapper = target as s5.f0_2
        val innerFuture = payload as zj.a_2
        if (workerWrapper.q.b is c6.a_2) {
          innerFuture.cancel(true)
        }
      }
      // tracker.e is read fresh for each listener and stored into that listener's d before d is
      // called with the listener's e and that value.
      11 -> {
        val listeners = target as List<x5.b_2>
        val tracker = payload as y5.f_2
        for (listener in listeners) {
          val state = tracker.e.also { listener.d = it }
          listener.d(listener.e, state)
        }
      }
      // Completes the future with the value from e.a() unless b.b is a c6.a_2. In that case the
      // future is cancelled instead.
      12 -> {
        val foregroundRunnable = target as b6.t_2
        val future = payload as c6.j_2
        if (foregroundRunnable.b.b !is c6.a_2) {
          future.k(foregroundRunnable.e.a())
        } else {
          future.cancel(true)
        }
      }
      13 -> completeInnerFuture()
      // The application is read from dataDome.b at run time, and the CAPTCHA screen is started
      // only if it and its base context are both non-null.
      14 -> {
        val dataDome = target as co.datadome.sdk.d_2
        val captchaUrl = payload as String?
        val application = dataDome.b.get() as Application?
        if (application != null && application.baseContext != null) {
          val applicationContext = application.applicationContext
          val cookie = DataDomeUtils.parseCookieValue(dataDome.g())
          val intent = Intent()
          intent.setClass(applicationContext, CaptchaActivity::class.java)
          intent.addFlags(276824064)
          intent.putExtra("cookie", cookie)
          intent.putExtra("captcha_url", captchaUrl)
          intent.putExtra("backBehaviour", dataDome.a)
          // Cookie headers and the isSfcc flag are added only when k is set and the header list is
          // non-empty.
          if (dataDome.k) {
            val cookieHeaders = dataDome.m
            if (cookieHeaders != null && cookieHeaders.size > 0) {
              intent.putStringArrayListExtra("cookieHeaders", cookieHeaders)
              intent.putExtra("isSfcc", dataDome.k)
            }
          }
          intent.putExtra("responsePageLanguage", dataDome.l)
          val filter = IntentFilter("co.datadome.sdk.CAPTCHA_RESULT")
          // Any previous dataDome.q is handed to d() before a new one is built and passed to b()
          // with the result filter. This keeps one current instance per launch.
          if (dataDome.q != null) {
            p4.b_2.a(applicationContext).d(dataDome.q)
          }
          dataDome.q = n6.d_2(dataDome, dataDome.g)
          p4.b_2.a(applicationContext).b(dataDome.q, filter)
          applicationContext.startActivity(intent)
        } else {
          Log.e(
            "DataDome",
            "Failed to display a DataDome CAPTCHA due to an unexpected null application context. A non-null application instance must be provided when the SDK is initialized."
          )
          // The error callback and event log run only when a callback g exists. Without one, the
          // failure is only logged.
          if (dataDome.g != null) {
            dataDome.logEvent(n6.b_2.NULL_CONTEXT.a("sdk"))
            dataDome.g.onError(504, "Empty application context.")
          }
        }
      }
      15 -> LogoConnectionTask.b(target as LogoConnectionTask, payload as BitmapDrawable)
      // Redirects are turned off, so the Location header of the first response is read instead of
      // followed. A malformed URL or any I/O error instead opens SplashActivity with fixed flags
      // and finishes this activity. The connection is disconnected in every case.
      16 -> {
        // Follows the tracking link's redirect and opens its target; falls back to the splash screen.
        val link = target as String?
        val activity = payload as TrackDeepLinkActivity
        val tagId = TrackDeepLinkActivity.TAG_ID
        var httpConnection: HttpURLConnection? = null
        try {
          val connection = URL(link).openConnection()
          httpConnection = connection as HttpURLConnection
          httpConnection.instanceFollowRedirects = false
          val url = URL(httpConnection.getHeaderField("Location"))
          activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url.toString())))
        } catch (e: MalformedURLException) {
          activity.startActivity(
            Intent(activity, SplashActivity::class.java)
              .addFlags(268435456)
              .addFlags(32768)
              .addFlags(67108864)
          )
          activity.finish()
        } catch (e: IOException) {
          activity.startActivity(
            Intent(activity, SplashActivity::class.java)
              .addFlags(268435456)
              .addFlags(32768)
              .addFlags(67108864)
          )
          activity.finish()
        } finally {
          httpConnection?.disconnect()
        }
      }
      // Kinds 17, 18 and 21 each pass the payload item to updateItem on the matching view model.
      17 -> (target as SeltaRiaItemViewModel).updateItem(payload as SeltaRiaItem)
      18 -> (target as ItemViewViewModel).updateItem(payload as Item)
      // The shadow animates from 0 to the sheet offset minus the header height. For example, F()
      // returning 600 with a 100-pixel header gives 0 to 500 over 200 ms. The overlay gets the
      // same offset and the map right away, without waiting for the animation to end.
      19 -> {
        val animationValues = IntArray(2)
        animationValues[0] = 0
        val picker = target as LocationPickerView
        val map = payload as MapAdapter
        val tagId = LocationPickerView.TAG_ID
        val behavior: BottomSheetBehavior<*> = picker.behavior!!
        val sheetOffset = behavior.F()
        val binding: LocationPickerBinding = picker.binding
        val offset = sheetOffset - (binding.header as RelativeLayout).height
        animationValues[1] = offset
        val layoutParams = (binding.shadow as ImageView).layoutParams
        val shadowParams = layoutParams as ConstraintLayout.LayoutParams
        val animator = ValueAnimator.ofInt(*animationValues)
        animator.addUpdateListener(ShadowPaddingAnimatorListener(picker, animator, shadowParams))
        animator.setDuration(200L)
        animator.start()
        val overlay = binding.overlay as LocationPickerOverlay
        overlay.setOffset(offset)
        overlay.setMap(map)
      }
      // Delegates to PromotionFragment.renderState with the state carried in payload.
      20 -> {
        val fragment = target as PromotionFragment
        val state = payload as PromotionState
        PromotionFragment.renderState(fragment, state)
      }
      21 -> (target as ManufacturerItemDetailsViewModel).updateItem(payload as ManufacturerItem)
      // The alert banner is always animated. The popup's scroll view and footer slide, and its
      // container fades, only when popup.visible is true. All animations run 400 ms on a linear
      // interpolator, ending at translationY 0 and alpha 1.
      22 -> {
        val binding = target as MainViewBinding
        val popup = payload as VoucherBannerPopup
        binding.alertBanner.clearAnimation()
        val alertBanner: AlertBanner = binding.alertBanner
        val views = arrayOf<View>(alertBanner)
        val slidingViews = nn.y_2.c(*views)
        val visible = popup.visible
        val popupBox: PopupBoxBinding = binding.popupBox
        if (visible) {
          slidingViews.add(popupBox.scrollView as BottomFadingScrollView)
          slidingViews.add(popupBox.footer)
        }
        for (view in slidingViews) {
          view.animate().translationY(0.0f).setInterpolator(LinearInterpolator()).setDuration(400L)
            .start()
        }
        val fadeViews = arrayOf<View>(alertBanner)
        val fadingViews = nn.y_2.c(*fadeViews)
        if (popup.visible) {
          fadingViews.add(popupBox.container as ConstraintLayout)
        }
        for (view in fadingViews) {
          view.animate().alpha(1.0f).setInterpolator(LinearInterpolator()).setDuration(400L)
            .withEndAction(n6.c_2(1)).start()
        }
        // These three views are set to 8 whatever the popup's state. The container, scroll view
        // and footer are switched only when the popup is visible.
        popupBox.placeholder.visibility = 8
        (popupBox.image as ImageView).visibility = 8
        popupBox.overlay.visibility = 8
        if (popup.visible) {
          (popupBox.title as TextView).gravity = 17
          (popupBox.container as ConstraintLayout).visibility = 0
          val scrollView = popupBox.scrollView as BottomFadingScrollView
          scrollView.visibility = 0
          popupBox.footer.visibility = 0
          scrollView.alpha = 1.0f
        }
        // The shown flag is stored only for a visible popup, so a hidden popup leaves the
        // preference untouched.
        if (popup.visible) {
          AppPreferences.setPopupBoxShown(true)
        }
      }
      // The input must be focusable in touch mode before requestFocus can take it. Only then is
      // the soft keyboard shown for that input.
      23 -> {
        val binding = target as EmailPromptBinding
        val fragment = payload as EmailPromptFragment
        val index = EmailPromptFragment.defaultIndex
        binding.emailInput.isFocusableInTouchMode = true
        val string = fragment.getString(R.string.postpurchase_email_promt_hint)
        binding.hintLabel.text = string
        val view = binding.emailInput
        view.requestFocus()
        val systemService = fragment.requireContext().getSystemService("input_method")
        (systemService as InputMethodManager).showSoftInput(view, 1)
      }
      // Sets the hint, focuses the phone input, and asks the input method service to show the
      // keyboard for it.
      24 -> {
        val binding = target as PhoneInputBindingBase
        val fragment = payload as PhonePromptFragment
        val code = PhonePromptFragment.DEFAULT_CODE
        binding.hintLabel.text = fragment.getString(R.string.phone_promt_hint)
        val view = binding.phoneInput
        view.requestFocus()
        val systemService = fragment.requireContext().getSystemService("input_method")
        (systemService as InputMethodManager).showSoftInput(view, 1)
      }
      // Starts the scale animation from payload on the bag image.
      25 -> {
        val binding = target as RecommendationBinding
        val bagExpandAnimation = payload as ScaleAnimation
        val requestCode = PurchaseSuccessFragment.DEFAULT_REQUEST_CODE
        binding.bagLayout.bagImage.startAnimation(bagExpandAnimation)
      }
      // Inflates the transition, attaches a SharingTransitionListener for the fragment, and moves
      // to the payload scene with it.
      26 -> {
        val fragment = target as PurchaseSuccessFragment
        val scene = payload as Scene
        val requestCode = PurchaseSuccessFragment.DEFAULT_REQUEST_CODE
        val transition: Transition = TransitionInflater.from(fragment.requireContext())
          .inflateTransition(R.transition.mnu_celeb_transition1)
        transition.addListener(SharingTransitionListener(fragment))
        TransitionManager.go(scene, transition)
      }
      // indexOfRow returns -1 when the bucket is absent. In that case nothing is removed and the
      // removal callback is not called.
      27 -> {
        val view = target as CarouselView
        val adapter = payload as BucketAdapter
        val position = adapter.indexOfRow(view.bucket)
        if (position != -1) {
          adapter.items.removeAt(position)
          adapter.notifyItemRemoved(position)
          adapter.removalCallback?.invoke()
        }
      }
      // After the same removal as kind 27, the rating card's order id is appended to the stored
      // dismissed list. For example, a stored value of DismissedOrderList with order id 42 becomes
      // DismissedOrderList;42. A null order id is written as the text null.
      28 -> {
        val view = target as RatingView
        val adapter = payload as BucketAdapter
        val bucket: DiscoverRow = view.bucket
        val position = adapter.indexOfRow(bucket)
        if (position != -1) {
          adapter.items.removeAt(position)
          adapter.notifyItemRemoved(position)
          adapter.removalCallback?.invoke()
        }
        val ratingOrder: Order? = (bucket as RatingCard).bucketData
          .ratingOrder
        val orderId = ratingOrder?.orderId
        val settings = AppPreferences2.appsettings
        val editor = settings.edit()
        val formatArgs = arrayOfNulls<Any>(2)
        val currentSettings = AppPreferences2.appsettings
        formatArgs[0] = currentSettings.getString("_orderratingdismissed", "DismissedOrderList")
        formatArgs[1] = orderId
        val dismissed = String.format("%s;%s", *formatArgs)
        editor.putString("_orderratingdismissed", dismissed).apply()
      }
      else -> {
        // Covers kind 5 and every other kind not matched above.
        val view = target as BucketView
        val adapter = payload as DiscoverAdapter
        // The card's row is what the adapter holds.
        val position = adapter.indexOfItemType((view as HowDoesItWorkCard).cardRow)
        if (position != -1) {
          adapter.items.removeAt(position)
          adapter.notifyItemRemoved(position)
        }
        // The listener gets true whether or not the card's row was found and removed.
        val listener = adapter.listener
        listener?.onResult(true)
      }
    }
  }
}

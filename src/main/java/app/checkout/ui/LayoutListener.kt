/*
 * Runs one-shot callbacks once the observed view has been measured, with caseId choosing which
 * screen's work to do and target and extra cast to the objects that case expects. Every branch
 * first removes this listener from the view's tree observer, so the work happens on a single
 * layout pass rather than on every relayout. The branches size and slide in bottom bars, show or
 * hide "more" controls based on text line counts, and rebuild clipped payment icon rows. Others
 * show the loyalty banner and welcome dialog, pass a navigation bar height to the discover
 * fragment, and trigger FAQ prefetching.
 */
package app.checkout.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.anim.StartAnimationRunnable
import app.callbacks.AnimationActions
import app.discover.DialogClickListener
import app.discover.DiscoverFragment
import util.ViewUtils
import app.itemview.AnimationEndAction as ItemViewCallback
import app.manufacturer.BindingCallback
import app.AppPreferences
import app.AppPreferences2
import app.storage.PreferenceReader
import app.ui2.AnimationCallbacks
import app.util.applyPadding
import app.checkout.overview.PaymentOptionIconView
import app.checkout.overview.OrderOverviewFragment as PaymentOptionsFragment
import app.ui.binding.ContentScreenBinding
import app.ui.binding.DescriptionBinding
import app.ui.binding.DiscoverBinding
import app.ui.binding.ItemViewBinding
import app.ui.binding.LoyaltyCardWelcomeDialogBinding
import app.ui.binding.NavigationBarBinding
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * target and extra are untyped, so a caseId paired with objects of other types fails with a
 * ClassCastException at the cast in its branch.
 */
class LayoutListener(
    val view: View,
    val target: Any?,
    val extra: Any?,
    val caseId: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (caseId) {
            1 -> {
                // Removing the listener first keeps it from running again when the padding and
                // animation below cause another layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val binding = target as ItemViewBinding
                val itemViewActivity = extra as ItemViewActivity
                with(binding) {
                    // Passes the root height as the second argument, adding 26 dp when the view
                    // model is expanded; both values depend on the measured height, which is why
                    // this waits for layout.
                    itemViewScrollView.applyPadding(
                        0,
                        if (!itemViewActivity.viewModel.isExpanded) root.height
                        else root.height + ViewUtils.dpToPx(26),
                        7
                    )

                    // The bar starts 1.5 times its own height below its place and slides up to it,
                    // so a 200 px root starts 300 px down.
                    val height: Float = (binding.root.height * 1.5).toFloat()
                    val animate = TranslateAnimation(0.0f, 0.0f, height, 0.0f)
                    animate.duration = 500

                    animate.setAnimationListener(
                        AnimationCallbacks(
                            ItemViewCallback(itemViewActivity, binding, 0),
                            ItemViewCallback(itemViewActivity, binding, 1),
                            4
                        )
                    )

                    // The start is deferred by 500 ms on the main looper, so the 500 ms slide ends
                    // about one second after this layout pass.
                    Handler(Looper.getMainLooper()).postDelayed(
                        StartAnimationRunnable(itemViewActivity, binding, animate, 5),
                        500
                    )
                }
            }
            0 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val dm = DisplayMetrics()
                val fragment = target as EmbeddedCheckoutFragment

                fragment.requireActivity().windowManager.defaultDisplay.getMetrics(dm)
                val fullyVisible = Rect()
                val lastVisible = Rect()

                // Index childCount - 1 picks the last icon; with a single child, the first and
                // last are the same view.
                val firstChild = fragment.binding!!.iconContainer.getChildAt(0)
                val lastChild = fragment.binding!!.iconContainer.getChildAt(
                    fragment.binding!!.iconContainer.childCount - 1
                )

                // Rebuild the icon row only when the first or last icon is clipped
                if (firstChild.getLocalVisibleRect(fullyVisible) &&
                    lastChild.getLocalVisibleRect(lastVisible)
                ) {
                    return
                }

                // The row is rebuilt from the icon set, and each id gets a new icon view with
                // weight 1.0, so the LinearLayout spreads any spare space evenly between them.
                // HashSet iteration order is unspecified, so the icon order can differ from the
                // old row.
                fragment.binding!!.iconContainer.removeAllViews()
                val iconSet = extra as HashSet<Int>
                iconSet.forEach {
                    val iconView = PaymentOptionIconView(fragment.requireActivity(), it)
                    iconView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f
                    )
                    fragment.binding!!.iconContainer.addView(iconView)
                }
            }
            8 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val textView = target as TextView
                val moreButton = extra as TextView

                // layout stays null until the text has been laid out, and in that case nothing is
                // changed.
                val layout = textView.layout
                if (layout != null) {
                    val lines: Int = layout.lineCount
                    if (lines > 0) {
                        // Checks if the last line of text is ellipsized
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            // The button is only ever made visible here; text that is not
                            // ellipsized leaves it as it was.
                            moreButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
            2 -> {
                val savedView = view
                savedView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val descriptionModuleView = target as DescriptionModuleView
                val binding = extra as DescriptionBinding

                // Runs only while maxTags is still 0, and then stores the description's line count
                // in it, so a description with no lines leaves it at 0.
                if (descriptionModuleView.maxTags == 0) {
                    binding.description.also {
                        descriptionModuleView.maxTags = it.lineCount
                    }.run {
                        // Inside run, lineCount is the description's. Under 5 lines, the more
                        // button is hidden but keeps its space, and the height is fixed to the
                        // full text: 3 lines of 40 px give 120 px. From 5 lines on, the text is
                        // capped at 5 lines and the expand button gets a click listener.
                        if (descriptionModuleView.maxTags < 5) {
                            binding.moreButton.visibility = View.INVISIBLE
                            binding.description.height = binding.description.lineHeight * lineCount
                        } else {
                            binding.description.maxLines = 5
                            binding.expandButton.setOnClickListener(
                                h.d_2(2, descriptionModuleView)
                            )
                        }
                    }
                }
            }
            3 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val binding = target as DiscoverBinding
                val banner = binding.cvLoyaltyBanner as LoyaltyCardView
                val fragment = extra as DiscoverFragment

                // The banner requires a loyalty card and a false stored isBusinessMode flag; the
                // visibility set at the end of this branch follows the same value.
                val showBanner = fragment.discoverViewModel.userInfo.getUserData()
                    .mobileUserLoyaltyCard != null &&
                        !AppPreferences2.settings.getBoolean("isBusinessMode", false)

                if (showBanner) {
                    val preferences = AppPreferences.prefs()
                    // The banner fills its stamps and animates in only when this user has not yet
                    // seen it, has no active orders, has no discover filter set and holds fewer
                    // than 9 stamps.
                    if (!PreferenceReader.getBoolean(
                            AppPreferences.currentUserId(), "_loyaltyCardBannerSeen", preferences, false
                        ) &&
                        !fragment.discoverViewModel.userInfo
                            .getUserData().hasActiveOrders &&
                        !fragment.discoverViewModel.filters.isFiltered &&
                        fragment.discoverViewModel.userInfo.stampCount() < 9
                    ) {
                        banner.fillStamps(fragment.discoverViewModel.userInfo.stampCount())
                        fragment.animatePanicBanner(true)

                        // The welcome dialog is offered only at exactly one stamp, and only if
                        // this user's welcome-seen flag is still false.
                        if (fragment.discoverViewModel.userInfo.stampCount() == 1) {
                            val welcomePreferences = AppPreferences.prefs()
                            if (!PreferenceReader.getBoolean(
                                    AppPreferences.currentUserId(),
                                    "_loyaltyCardWelcomeDialogSeen",
                                    welcomePreferences,
                                    false
                                )
                            ) {
                                val inflater = LayoutInflater.from(fragment.context)
                                // Inflated with dialogContainer supplying layout params but not
                                // attached to it, since the AlertDialog hosts the view.
                                val dialogBinding =
                                    LoyaltyCardWelcomeDialogBinding.inflate(
                                        inflater, fragment.binding!!.dialogContainer, false
                                    )

                                val builder = AlertDialog.Builder(fragment.requireContext())
                                builder.setView(dialogBinding.root)
                                val alertDialog = builder.create()
                                // The transparent window background means only the inflated layout
                                // is drawn, without the default dialog background.
                                alertDialog.window?.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                                // Touches outside and the back key cannot close the dialog, so the
                                // close icon's listener is the only dismissal path set up here.
                                alertDialog.setCanceledOnTouchOutside(false)
                                alertDialog.setCancelable(false)

                                dialogBinding.root.setOnClickListener(null)
                                dialogBinding.ivDialogClose.setOnClickListener(
                                    DialogClickListener(alertDialog, fragment)
                                )

                                alertDialog.show()
                            }
                        }
                    }
                }

                banner.visibility = if (showBanner) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Cases 5 and 4 run the same steps: the navigation bar's measured height minus 2 is
            // passed to navigateToTab once layout has run.
            5 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val discoverFragment = target as DiscoverFragment
                val navigationBinding = extra as NavigationBarBinding
                val tabPosition =
                    navigationBinding.navigation.height - 2
                discoverFragment.navigateToTab(tabPosition)
            }
            4 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val discoverFragment = target as DiscoverFragment
                val navigationBinding = extra as NavigationBarBinding
                val tabPosition =
                    navigationBinding.navigation.height - 2
                discoverFragment.navigateToTab(tabPosition)
            }
            6 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val binding = target as ContentScreenBinding
                val activity = extra as ManufacturerItemDetailsActivity

                with(binding) {
                    // Same bar sizing and slide-in as case 1, but measured from bottomBar rather
                    // than the root, and the animation end uses the shared
                    // AnimationActions.endAction.
                    itemViewScrollViewMnu.applyPadding(
                        0,
                        if (!activity.viewModel.isExpanded) bottomBar.height
                        else bottomBar.height + ViewUtils.dpToPx(26),
                        7
                    )

                    val height: Float = (binding.bottomBar.height * 1.5).toFloat()
                    val animate = TranslateAnimation(0.0f, 0.0f, height, 0.0f)
                    animate.duration = 500

                    animate.setAnimationListener(
                        AnimationCallbacks(
                            BindingCallback(5, binding),
                            AnimationActions.endAction,
                            4
                        )
                    )

                    Handler(Looper.getMainLooper()).postDelayed(
                        androidx.appcompat.widget.j_2(binding, animate, 15),
                        500
                    )
                }
            }
            7 -> {
                // After removing itself, passes the manufacturer's FAQ list to prefetchItems, or
                // null when manufacturerInformation is null.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (target as ManufacturerItemDetailsActivity).prefetchItems(
                    (extra as ManufacturerItem).information.run {
                        manufacturerInformation?.faqList
                    }
                )
            }
            9 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val activity = target as PaymentDetailActivity

                val fullyVisible = Rect()
                val lastVisible = Rect()

                // Unlike the fragment branches, this keeps the row only if both end icons are
                // visible and equally wide, so icons of differing widths also force a rebuild.
                val lastVisibleChildIndex = activity.binding.iconContainer.childCount - 1
                val firstChild = activity.binding.iconContainer.getChildAt(0)
                val lastChild = activity.binding.iconContainer.getChildAt(lastVisibleChildIndex)

                if (firstChild.getLocalVisibleRect(fullyVisible) &&
                    lastChild.getLocalVisibleRect(lastVisible) &&
                    firstChild.width == lastChild.width
                ) {
                    return
                }
                activity.binding.iconContainer.removeAllViews()
                val iconSet = extra as List<PaymentMethods?>
                iconSet.forEach {
                    // Only entries whose providerType is adyenPaymentMethod get an icon; null
                    // entries fail the safe-call comparison and are skipped, and list order is
                    // kept.
                    if (it?.providerType == "adyenPaymentMethod") {
                        val iconView = PaymentOptionIconView(
                            activity, it!!.paymentType!!.iconResId
                        )
                        iconView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                        activity.binding.iconContainer.addView(iconView)
                    }
                }
            }
            else -> {
                // This default branch covers every caseId not listed above and treats target as
                // the PaymentOptionsFragment, rebuilding its icon row in the same way as case 0.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val dm = DisplayMetrics()
                val fragment = target as PaymentOptionsFragment

                fragment.requireActivity().windowManager.defaultDisplay.getMetrics(dm)
                val fullyVisible = Rect()
                val lastVisible = Rect()

                val firstChild = fragment.binding.iconContainer.getChildAt(0)
                val lastChild = fragment.binding.iconContainer.getChildAt(
                    fragment.binding.iconContainer.childCount - 1
                )

                if (firstChild.getLocalVisibleRect(fullyVisible) &&
                    lastChild.getLocalVisibleRect(lastVisible)
                ) {
                    return
                }

                fragment.binding.iconContainer.removeAllViews()
                val iconSet = extra as HashSet<Int>
                iconSet.forEach {
                    val iconView = PaymentOptionIconView(fragment.requireActivity(), it)
                    iconView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f
                    )
                    fragment.binding.iconContainer.addView(iconView)
                }
            }
        }
    }
}

/*
 * Shows the screen that follows a completed purchase and picks one of three layouts when the view
 * is created: a manufacturer-only layout, a recommendation layout, or a sharing layout that also
 * has a charity variant. onCreateView chooses the layout and fills the matching binding field.
 * onViewCreated then tests the same conditions in the same order and wires the animations, click
 * handlers and view-model observers for that binding. The activity-scoped PostPurchaseViewModel
 * supplies the purchase state and the dismiss flow. The fragment-scoped PurchaseSuccessViewModel
 * holds the SharingService and CallbackManager that this fragment hands it and clears again in
 * onDestroy.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import intents.ShareTarget
import sharing.SharingService
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.ui.binding.ManufacturerSuccessBinding
import app.ui.binding.RecommendationBinding
import app.ui.binding.ScreenBinding
import app.util.setOnClickListenerWith
import com.airbnb.lottie.LottieCompositionFactory as CompositionLoader
import app.ui2.AnimationCallbacks
import app.AppPreferences
import app.purchasesuccess.PurchaseSuccessLambda
import app.purchasesuccess.PurchaseSuccessObserver
import app.purchasesuccess.PurchaseSuccessRunnable
import app.purchasesuccess.SharingClickListener
import fragments.LocationPickerHostFragment
import sdkinternal.CallbackManager
import viewlookup.ViewLookup as ViewLookups
import wh.dpToPx
import wh.isNullOrBlankString
import wh.setStatusBarColor
import app.login.email.LottieResultHandler
import app.checkout.overview.LoadingPopup
import app.checkout.overview.ShareSelectorDialog

/**
 * Implements OnCancelListener so that a dialog given this fragment can make the share buttons
 * tappable again through onCancel.
 */
class PurchaseSuccessFragment : LocationPickerHostFragment(12), DialogInterface.OnCancelListener {

    /**
     * Built in onAttach, so it exists before onCreateView and onViewCreated run.
     */
    lateinit var sharingService: SharingService
    /**
     * Created anew in the recommendation branch of onViewCreated and in setupSharingButtons, and
     * handed to the view model each time; onActivityResult forwards every result to it.
     */
    lateinit var callbackManager: CallbackManager

    /**
     * Scoped to the hosting activity, so its saved state and dismiss flag are shared with the
     * activity; the view model on the next line belongs to this fragment alone.
     */
    val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()
    val purchaseSuccessViewModel: PurchaseSuccessViewModel by viewModels()
    /**
     * Each onCreateView call sets one of these three fields, according to the branch it takes.
     */
    var sharingBinding: ScreenBinding? = null
    var manufacturerBinding: ManufacturerSuccessBinding? = null
    var recommendationBinding: RecommendationBinding? = null
    /**
     * Kept as a Lazy so the popup is built with the fragment's context only when sessionTracker is
     * first read; onResume is the first reader in this class.
     */
    val sessionTrackerLazy = lazy { LoadingPopup(requireContext()) }
    private val sessionTracker by sessionTrackerLazy

    /**
     * Set only in onCreateView; onViewCreated reads it to choose the recommendation branch.
     */
    var showingRecommendation: Boolean = false

    /** Buttons added by SharingService - tracked for dialog cancel handling */
    val sharingButtons: ArrayList<Button> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The share buttons and the Facebook dialog sit on the hosting activity.
        sharingService = SharingService(requireActivity())
    }

    /**
     * Branches are tried in order: manufacturer-only first, then the recommendation view, then the
     * sharing view. onViewCreated must test them in the same order to find the binding that was
     * filled.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().window.setStatusBarColor(requireActivity(), R.color.beige_10, true)

        if (postPurchaseViewModel.isManufacturerOnly()) {
            val contentView = layoutInflater.inflate(R.layout.purchase_success_manufacturer_view, null, false)
            // Each lookup below first stores its ID in missingId. When a lookup returns null and
            // the block is left, the exception names the absent view; for example, if
            // btnBrowseParcels is missing, missingId still holds R.id.btnBrowseParcels.
            var missingId = R.id.animationView
            run bind@{
                val animationView = ViewLookups.findChildViewById<LottieAnimationView>(contentView, R.id.animationView) ?: return@bind
                missingId = R.id.bottomAnimation
                val bottomAnimation = ViewLookups.findChildViewById<Guideline>(contentView, R.id.bottomAnimation) ?: return@bind
                missingId = R.id.bottomhalf
                // bottomhalf and textLayout are only checked to exist; the binding does not take
                // them.
                ViewLookups.findChildViewById<View>(contentView, R.id.bottomhalf) ?: return@bind
                missingId = R.id.btnBrowseParcels
                val btnBrowseParcels = ViewLookups.findChildViewById<AppCompatButton>(contentView, R.id.btnBrowseParcels) ?: return@bind
                missingId = R.id.fullImage
                val fullImage = ViewLookups.findChildViewById<ImageView>(contentView, R.id.fullImage) ?: return@bind
                missingId = R.id.image
                val image = ViewLookups.findChildViewById<ConstraintLayout>(contentView, R.id.image) ?: return@bind
                // The layout root must be a ConstraintLayout or this cast throws; the same root is
                // passed to the binding twice.
                val root = contentView as ConstraintLayout
                missingId = R.id.splitImage
                val splitImage = ViewLookups.findChildViewById<LinearLayout>(contentView, R.id.splitImage) ?: return@bind
                missingId = R.id.textLayout
                ViewLookups.findChildViewById<LinearLayout>(contentView, R.id.textLayout) ?: return@bind
                missingId = R.id.topAnimation
                val topAnimation = ViewLookups.findChildViewById<Guideline>(contentView, R.id.topAnimation) ?: return@bind
                missingId = R.id.tophalfImage
                val tophalfImage = ViewLookups.findChildViewById<ImageView>(contentView, R.id.tophalfImage) ?: return@bind
                missingId = R.id.tvSubTitle
                val tvSubTitle = ViewLookups.findChildViewById<TextView>(contentView, R.id.tvSubTitle) ?: return@bind
                missingId = R.id.tvTitle
                val tvTitle = ViewLookups.findChildViewById<TextView>(contentView, R.id.tvTitle) ?: return@bind
                manufacturerBinding = ManufacturerSuccessBinding(root, animationView, bottomAnimation, btnBrowseParcels,
                    fullImage, image, root, splitImage, topAnimation, tophalfImage, tvSubTitle, tvTitle)
                // Returning from inside run leaves onCreateView at once, so the throw below is
                // reached only after an early return@bind.
                return root
            }
            throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
        }

        // Check if we should show recommendation view
        val config = purchaseSuccessViewModel.repository.getConfig()
        // The recommendation view needs the config flag plus three activity conditions: a
        // non-blank user email, no pending action and no review shown. If any of them fails, the
        // sharing view below is used.
        if (config.showManufacturerItems) {
            val activity = (requireActivity() as PostPurchaseActivity)
            if (!isNullOrBlankString(activity.userSession.user.email) &&
                !activity.hasPendingAction() &&
                !activity.isReviewShown) {
                recommendationBinding = DataBindingUtil.inflate(layoutInflater, R.layout.purchase_success_recc_root, null, false)
                showingRecommendation = true
                return recommendationBinding!!.root
            }
        }

        // Uses the same missingId pattern as the manufacturer branch.
        val contentView = layoutInflater.inflate(R.layout.purchase_success_view, null, false)
        var missingId = R.id.animationView
        run bind@{
            val animationView = ViewLookups.findChildViewById<LottieAnimationView>(contentView, R.id.animationView) ?: return@bind
            missingId = R.id.btnNegative
            val btnNegative = ViewLookups.findChildViewById<Button>(contentView, R.id.btnNegative) ?: return@bind
            missingId = R.id.btnPositive
            val btnPositive = ViewLookups.findChildViewById<Button>(contentView, R.id.btnPositive) ?: return@bind
            missingId = R.id.description
            val description = ViewLookups.findChildViewById<TextView>(contentView, R.id.description) ?: return@bind
            missingId = R.id.image
            val image = ViewLookups.findChildViewById<ImageView>(contentView, R.id.image) ?: return@bind
            val root = contentView as ConstraintLayout
            missingId = R.id.sharingLayout
            val sharingLayout = ViewLookups.findChildViewById<LinearLayout>(contentView, R.id.sharingLayout) ?: return@bind
            missingId = R.id.title
            val title = ViewLookups.findChildViewById<TextView>(contentView, R.id.title) ?: return@bind
            missingId = R.id.tvHashTag
            val tvHashTag = ViewLookups.findChildViewById<TextView>(contentView, R.id.tvHashTag) ?: return@bind
            sharingBinding = ScreenBinding(root, animationView, btnNegative, btnPositive, description, image, root,
                sharingLayout, title, tvHashTag, 3)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same branch order as onViewCreated's partner onCreateView, so each branch finds its
        // binding set; the !! reads below depend on that.
        if (postPurchaseViewModel.isManufacturerOnly()) {

            val image = BitmapFactory.decodeResource(resources, R.drawable.parcel)
            // Keeps the full width and the rows from the top down to the height given by
            // 210.dpToPx(). The decoded drawable must be at least that tall, or createBitmap
            // throws.
            val newImage = Bitmap.createBitmap(image, 0, 0, image.width, 210.dpToPx())
            (manufacturerBinding!!.tophalfImage as ImageView).setImageBitmap(newImage)

            // The Lottie composition loads from assets in the background, and the listener
            // receives it once it has loaded.
            CompositionLoader.fromAsset(requireContext(), "mnu_purchase_confetti_box.json")
                .addListener(LottieResultHandler(4, this))

            val browseParcels = manufacturerBinding!!.btnBrowseParcels as AppCompatButton
            browseParcels.setOnClickListenerWith(PurchaseSuccessLambda(this, 2))

            // Posted on the main looper and run half a second after the view is set up.
            Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessRunnable(this, 0), 500L)
        } else if (showingRecommendation) {
            // The view model gets the same CallbackManager instance that onActivityResult forwards
            // to.
            callbackManager = CallbackManager()
            purchaseSuccessViewModel.callbackManager = callbackManager

            purchaseSuccessViewModel.showProgress.observe(viewLifecycleOwner, PurchaseSuccessObserver(this, 3))
            purchaseSuccessViewModel.errorEvent.observe(viewLifecycleOwner, PurchaseSuccessObserver(this, 4))

            // Adds this purchase's quantity to the stored bag count.
            updateJourneyBar()

            val binding = recommendationBinding!!
            // A ViewPropertyAnimator starts on its own, so this fade to full opacity runs over 200
            // ms with no start call.
            binding.includedLayout.fadeInView.animate()
                .alpha(1f)
                .setDuration(200)

            // Scales from 1.0 to 1.8 on both axes around the view's horizontal centre and top
            // edge, so the view grows downward and outward. fillAfter false returns it to normal
            // size when the animation ends.
            val scaleIn = ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f)
            scaleIn.duration = 300
            scaleIn.fillAfter = false

            scaleIn.setAnimationListener(AnimationCallbacks(onEndCallback = PurchaseSuccessLambda(this, 3)))

            // The delay equals the 200 ms fade, so the scale begins as the fade finishes.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.includedLayout.fadeInView.startAnimation(scaleIn)
            }, 200)
        } else {
            // A missing IS_CHARITY entry counts as false and leads to the sharing buttons.
            if (postPurchaseViewModel.savedState.get<Boolean>("IS_CHARITY") ?: false) {
                setupCharityMode()
            } else {
                setupSharingButtons()
            }

            // Runs after 500 ms in both the charity and sharing cases.
            Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessRunnable(this, 1), 500L)
        }
    }

    /**
     * Needs sharingBinding from onCreateView's sharing branch. It gives the service to the view
     * model so that showShareDialog can read it later.
     */
    private fun setupSharingButtons() {
        callbackManager = CallbackManager()
        purchaseSuccessViewModel.callbackManager = callbackManager

        purchaseSuccessViewModel.sharingService = sharingService

        // Buttons are appended to sharingLayout in the order the service returns them and are
        // tracked so that onCancel can reach them.
        sharingService.buttons().forEach { b ->
            (sharingBinding!!.sharingLayout as LinearLayout).addView(b)
            sharingButtons.add(b)
            b.setOnClickListener(SharingClickListener(this, 0))
        }

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed.
        purchaseSuccessViewModel.showProgress.observe(viewLifecycleOwner, PurchaseSuccessObserver(this, 0))
        purchaseSuccessViewModel.errorEvent.observe(viewLifecycleOwner, PurchaseSuccessObserver(this, 1))
        purchaseSuccessViewModel.successEvent.observe(viewLifecycleOwner, PurchaseSuccessObserver(this, 2))

        (sharingBinding!!.btnNegative as Button).setOnClickListenerWith(PurchaseSuccessLambda(this, 4))

        (sharingBinding!!.btnPositive as Button).setOnClickListenerWith(PurchaseSuccessLambda(this, 5))

        updateJourneyBar()
    }

    /**
     * Reads the stored impact, adds this purchase's quantity and writes it back. For example, a
     * stored count of 5 and a QUANTITY of 2 give 7; a missing QUANTITY adds 0.
     */
    private fun updateJourneyBar(){
        // Update total bags count
        val impactResponse = AppPreferences.getUserImpactResponse()
        val oldBagCount = impactResponse.magicBagCount
        val newPickups = postPurchaseViewModel.savedState.get<Int>("QUANTITY") ?: 0
        impactResponse.magicBagCount = newPickups + oldBagCount
        AppPreferences.setUserImpactResponse(impactResponse)
    }

    /**
     * isInvisible keeps the hidden views' layout space, so only the positive button and the
     * charity texts remain visible without the layout shifting.
     */
    private fun setupCharityMode() {
        sharingBinding!!.let {
            (it.tvHashTag as TextView).isInvisible = true
            (it.sharingLayout as LinearLayout).isInvisible = true
            (it.btnNegative as Button).isInvisible = true
            val positive = it.btnPositive as Button
            positive.isVisible = true
            positive.text = getString(R.string.charity_post_purchase_positive_btn)
            positive.setOnClickListenerWith(PurchaseSuccessLambda(this, 1))
            (it.tvTitle as TextView).text = getString(R.string.charity_post_purchase_title)
            (it.description as TextView).text = getString(R.string.charity_post_purchase_description)
        }
    }

    /**
     * Builds a SEND intent for images, restricted to one app package, and asks the package manager
     * for activities that can handle it. If none match, the dialog opens with an empty list.
     */
    fun showShareDialog() {
        val context = requireContext()
        // Non-null only between setupSharingButtons and onDestroy.
        val service = purchaseSuccessViewModel.sharingService!!
        val intent = Intent("android.intent.action.SEND")
        intent.type = "image/*"
        intent.setPackage("com.instagram.android")
        val serviceContext = service.context
        val packageManager = serviceContext.packageManager
        // Each match becomes a ShareTarget holding its icon, its label as a string and its
        // activity class name.
        val shareTargets = serviceContext.packageManager.queryIntentActivities(intent, 0).mapTo(ArrayList()) {
            ShareTarget(it.loadIcon(packageManager), it.loadLabel(packageManager).toString(), it.activityInfo.name)
        }
        // This fragment is passed as the last argument alongside the two runnables.
        val dialog = ShareSelectorDialog(context,
            shareTargets,
            PurchaseSuccessRunnable(this, 2),
            PurchaseSuccessRunnable(this, 3),
            this)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Reading sessionTracker here creates the popup on first resume if nothing has created it
        // yet.
        sessionTracker.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These fields hold views, so they are dropped together with the view.
        sharingBinding = null
        manufacturerBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        val model = purchaseSuccessViewModel
        // The SharingService was built from the activity, so the view model drops it and the
        // CallbackManager when the fragment is destroyed.
        model.sharingService = null
        model.callbackManager = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unchanged, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel(dialog: DialogInterface?) {
        // Restores taps on every button added in setupSharingButtons.
        sharingButtons.forEach { it.isClickable = true }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        @JvmStatic
        fun setButtonsUnclickable(fragment: PurchaseSuccessFragment) {
            fragment.postPurchaseViewModel.setPostPurchaseClickable(false)
        }

        /**
         * A button that leaves the screen: the buttons stop taking taps and the flow goes on to
         * its next step, once however often they are tapped.
         */
        @JvmStatic
        fun setButtonsClickable(fragment: PurchaseSuccessFragment) {
            val model = fragment.postPurchaseViewModel
            if (model.dismissRequested) return
            setButtonsUnclickable(fragment)
            model.dismissRequested = true
            // dismissRequested lives on the activity-scoped model, so the guard above holds for
            // every caller that shares that activity.
            model.dismiss(false)
        }
    }
}

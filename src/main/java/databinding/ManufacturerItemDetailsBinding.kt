/*
 * Finds the delivered product detail screen's views and hands them to ContentScreenBinding, so
 * code written against that base class drives this layout too. bind is the one place the views are
 * looked up: it reads each ID under the root, binds the segment indicator and the content section
 * through their own nested bind methods, and gives everything to the private constructor, which
 * forwards most views to the superclass in that class's own argument order. Both inflate overloads
 * end in bind. Views taken as plain constructor parameters are not properties here; other code
 * reaches them only as far as ContentScreenBinding exposes them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import com.app.tgtg.R
import app.ui.binding.ContentScreenBinding
import app.ui.binding.HeaderBinding2
import com.app.tgtg.customview.ExpandableTextView
import com.app.tgtg.customview.TGTGLoadingView

/**
 * Binding of the delivered product's detail screen (layout manufacturer_item_details): the scrolling
 * content, the back/close/action buttons, the overlay shown over the content and the three-part
 * segment indicator; the back and share buttons' containers and the name above them, kept below the
 * status bar; the cover, status badge, diet tag and name above the product's details
 * ([contentBinding]); the bottom bar and the loading view. The first commit's layout listeners and
 * animation callbacks know it as [ContentScreenBinding] (its bottomBar is [bottomNavMnu], its motion
 * layout [motionLayoutMnu], its hero image [coverImageMnu]).
 */
class ManufacturerItemDetailsBinding private constructor(
    override val root: FrameLayout,
    scrollView: NestedScrollView,
    val overlayView: View,
    backButton: ImageButton,
    closeButton: ImageButton,
    actionButton: Button,
    val segmentIndicator: SegmentIndicatorBinding,
    val motionLayoutMnu: MotionLayout,
    val coverImageMnu: ImageView,
    val tagLayout: LinearLayout,
    contentFrame: FrameLayout,
    emptyText: TextView,
    val dietContainerMnu: LinearLayout,
    val dietContainer: LinearLayout,
    val tagLeaf2: ImageView,
    titleText: TextView,
    subtitleText: TextView,
    val bottomNavMnu: LinearLayout,
    val bottomNavShadowMnu: View,
    val bottomNavLayoutMnu: FrameLayout,
    loadingView: TGTGLoadingView,
    val contentBinding: ContentBinding,
    logoImage: ImageView,
    priceRow: LinearLayout,
    detailsRow: LinearLayout,
    footerRow: LinearLayout,
    val ibBackContainerMnu: FrameLayout,
    val ibShareContainerMnu: FrameLayout,
    val itemNameTopTvMnu: TextView,
) : ContentScreenBinding(
    null, root, contentFrame, tagLayout, bottomNavMnu, coverImageMnu, actionButton, logoImage, priceRow,
    detailsRow, titleText, dietContainerMnu, backButton, footerRow, closeButton, subtitleText, scrollView,
    loadingView, contentBinding, motionLayoutMnu, emptyText, dietContainer, tagLeaf2,
) {
    /** The product's details and questions below the cover (the scroll view's content). */
    class ContentBinding(
        override val root: LinearLayout,
        val mainContentLayout: LinearLayout,
        val pickupText: TextView,
        val priceText: TextView,
        val retailTv: TextView,
        val tvOldPriceMnu: TextView,
        val productCountText: TextView,
        val deliveryCountText: TextView,
        val smellTasteImage: ImageView,
        val descriptionText: ExpandableTextView,
        val faqContainer: LinearLayout,
        val faqTitle: TextView,
    ) : HeaderBinding2(null, root) {
        /**
         * Builds the content section from its root; the outer bind calls it with the view whose ID
         * is contentLayout, and the cast requires that view to be a LinearLayout.
         */
        companion object {
            /**
             * JvmStatic lets Java code call ContentBinding.bind directly rather than through its
             * Companion object.
             */
            @JvmStatic
            fun bind(root: View): ContentBinding = ContentBinding(
                root as LinearLayout,
                root.findViewById(R.id.mainContentLayout),
                root.findViewById(R.id.pickupText),
                root.findViewById(R.id.priceText),
                root.findViewById(R.id.retailTv),
                root.findViewById(R.id.tvOldPriceMnu),
                root.findViewById(R.id.productCountText),
                root.findViewById(R.id.deliveryCountText),
                root.findViewById(R.id.smellTasteImage),
                root.findViewById(R.id.descriptionText),
                root.findViewById(R.id.faqContainer),
                root.findViewById(R.id.faqTitle),
            )
        }
    }

    /** The three segments of the indicator (layout mnu_segment_indicator). */
    class SegmentIndicatorBinding(
        val root: LinearLayout,
        val segmentLeft: View,
        val segmentMiddle: View,
        val segmentRight: View,
    ) {
        /**
         * Binds the three segment views under the indicator's root, which must be a LinearLayout;
         * the outer bind passes the view with ID segmentIndicator.
         */
        companion object {
            @JvmStatic
            fun bind(root: View): SegmentIndicatorBinding = SegmentIndicatorBinding(
                root as LinearLayout,
                root.findViewById(R.id.segmentLeft),
                root.findViewById(R.id.segmentMiddle),
                root.findViewById(R.id.segmentRight),
            )
        }
    }

    /**
     * Factory methods, all JvmStatic for Java callers. The one-argument inflate is the
     * three-argument form with no parent and no attaching, so its root stays detached.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ManufacturerItemDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ManufacturerItemDetailsBinding {
            // Always inflates with attachToRoot false. A given parent still supplies layout params
            // for the root's layout attributes, and the call returns the inflated layout itself
            // rather than the parent, which is what bind needs to cast to FrameLayout.
            val root = inflater.inflate(R.layout.manufacturer_item_details, parent, false)
            // Attaches by hand only when asked and a parent exists; with attachToParent true but a
            // null parent the root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Passes the lookups by position, so their order must match the constructor's parameters.
         * The nested bind methods cast their roots, so a layout without a segmentIndicator or
         * contentLayout view fails here with an exception.
         */
        @JvmStatic
        fun bind(root: View): ManufacturerItemDetailsBinding = ManufacturerItemDetailsBinding(
            root as FrameLayout,
            root.findViewById(R.id.scrollView),
            root.findViewById(R.id.overlayView),
            root.findViewById(R.id.backButton),
            root.findViewById(R.id.closeButton),
            root.findViewById(R.id.actionButton),
            SegmentIndicatorBinding.bind(root.findViewById(R.id.segmentIndicator)),
            root.findViewById(R.id.motionLayoutMnu),
            root.findViewById(R.id.coverImageMnu),
            root.findViewById(R.id.tagLayout),
            root.findViewById(R.id.contentFrame),
            root.findViewById(R.id.emptyText),
            root.findViewById(R.id.dietContainerMnu),
            root.findViewById(R.id.dietContainer),
            root.findViewById(R.id.tagLeaf2),
            root.findViewById(R.id.titleText),
            root.findViewById(R.id.subtitleText),
            root.findViewById(R.id.bottomNavMnu),
            root.findViewById(R.id.bottomNavShadowMnu),
            root.findViewById(R.id.bottomNavLayoutMnu),
            root.findViewById(R.id.loadingView),
            ContentBinding.bind(root.findViewById(R.id.contentLayout)),
            root.findViewById(R.id.logoImage),
            root.findViewById(R.id.priceRow),
            root.findViewById(R.id.detailsRow),
            root.findViewById(R.id.footerRow),
            root.findViewById(R.id.ibBackContainerMnu),
            root.findViewById(R.id.ibShareContainerMnu),
            root.findViewById(R.id.itemNameTopTvMnu),
        )
    }
}

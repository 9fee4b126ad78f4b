package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.app.tgtg.R

/**
 * Binding of the delivered product's detail screen (layout manufacturer_item_details): the scrolling
 * content, the back/close/action buttons, the overlay shown over the content and the three-part
 * segment indicator.
 */
class ManufacturerItemDetailsBinding private constructor(
    val root: FrameLayout,
    val scrollView: NestedScrollView,
    val overlayView: View,
    val backButton: ImageButton,
    val closeButton: ImageButton,
    val actionButton: Button,
    val segmentIndicator: SegmentIndicatorBinding,
) {
    /** The three segments of the indicator (layout mnu_segment_indicator). */
    class SegmentIndicatorBinding(
        val root: LinearLayout,
        val segmentLeft: View,
        val segmentMiddle: View,
        val segmentRight: View,
    ) {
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

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ManufacturerItemDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ManufacturerItemDetailsBinding {
            val root = inflater.inflate(R.layout.manufacturer_item_details, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ManufacturerItemDetailsBinding = ManufacturerItemDetailsBinding(
            root as FrameLayout,
            root.findViewById(R.id.scrollView),
            root.findViewById(R.id.overlayView),
            root.findViewById(R.id.backButton),
            root.findViewById(R.id.closeButton),
            root.findViewById(R.id.actionButton),
            SegmentIndicatorBinding.bind(root.findViewById(R.id.segmentIndicator)),
        )
    }
}

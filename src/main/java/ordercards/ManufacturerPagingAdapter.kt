package ordercards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import util.ViewUtils

/**
 * The picture pager of the manufacturer order screen (kind 1): the item's cover, the item's logo
 * and the store's logo of the shown order, those that exist, one page each.
 */
class ManufacturerPagingAdapter(
    private val kind: Int,
    private val activity: ManufacturerOrderActivity,
) : PagerAdapter() {

    private val pictureUrls: List<String> = activity.viewModel.orderLiveData.value?.let { order ->
        listOfNotNull(order.itemCover?.currentUrl, order.itemLogo?.currentUrl, order.storeLogo?.currentUrl)
    } ?: emptyList()

    override fun getCount(): Int = pictureUrls.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        ViewUtils.loadImage(pictureUrls[position], image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

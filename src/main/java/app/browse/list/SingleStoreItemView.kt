/*
 * Renders one store's items as a map list row: logo, store name, and either a single item's name,
 * pickup time and tags or a generic label when there are several items. The first item decides the
 * logo style, the store name and whether the row gets a collect-within countdown. Setting item
 * fills the views in order. setCollectItemInfo then runs last and overrides the info and timer
 * visibility chosen earlier. Taps pass the whole list to subItemActionListener.
 */
package app.browse.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.LayoutParams as f1_2

import com.app.tgtg.R
import com.app.tgtg.customview.TagContainerView
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ItemState

import app.browse.list.MapSingleStoreBinding as ProfileFormBinding
import app.ui.binding.StoreLogoBinding

import app.util.ViewExtensions

import app.ui2.ExperimentManager
import app.ui2.PickupIntervalFormatter

import jh.CoroutineLaunchers

import util.ViewUtils

class SingleStoreItemView(context: Context) : ItemListView(context) {

    /**
     * Holds what launchCountdown returned for the current list; setCollectItemInfo cancels and
     * clears it before possibly launching another, so at most one is held.
     */
    var job: ho.k1_2? = null
    /**
     * Scope passed to every countdown launch from this view.
     */
    val coroutineScope: mo.d_2 = pm.e_2.b(ho.p0_2.a)
    lateinit var experimentManager: ExperimentManager
    val binding: ProfileFormBinding

    init {
        val inflated = LayoutInflater.from(context).inflate(R.layout.item_list_map_single_store, this, false)
        addView(inflated)
        binding = bindViews(inflated)
        // RecyclerView.LayoutParams with wrap_content width and match_parent height (-2 and -1).
        setLayoutParams(f1_2(-2, -1))
    }

    override var item: List<BasicItem>?
        get() = super.item
        set(value) {
            super.item = value
            // value must be non-null (the cast throws otherwise) and non-empty, since value[0] is
            // read throughout.
            value as List<BasicItem>
            setGravity(0)
            // Cleared on every set, before either branch, so the plain logo never keeps an image
            // from an earlier list.
            ViewUtils.clearImage(binding.logo)
            if (value[0] is SeltaRiaItem) {
                // INVISIBLE rather than GONE keeps the plain logo's space in the layout while the
                // nested SeltaRia logo is shown.
                binding.logo.setVisibility(View.INVISIBLE)
                binding.seltaRiaLogo.root.setVisibility(View.VISIBLE)
                ViewUtils.loadImage(value[0].logoPicture.currentUrl, binding.seltaRiaLogo.ivStoreLogo)
            } else {
                binding.logo.setVisibility(View.VISIBLE)
                binding.seltaRiaLogo.root.setVisibility(View.GONE)
                ViewUtils.loadImage(value[0].logoPicture.currentUrl, binding.logo)
            }
            binding.storeName.setText(value[0].store.storeNameAndBranch)
            // The Heading5_Green style is picked only for a SeltaRia row with several items; every
            // other case picks Body1_Black, so a later set drops the earlier choice.
            if (value[0] is SeltaRiaItem && value.size > 1) {
                qj.b_2.C0(binding.itemName, R.style.Heading5_Green)
            }else{
                qj.b_2.C0(binding.itemName, R.style.Body1_Black)
            }
            // Several items: the row shows the various-options label instead of item details.
            if (value.size > 1) {
                binding.itemInfo.setVisibility(View.GONE)
                binding.cvTags.setVisibility(View.GONE)
                binding.itemName.setText(context.getString(R.string.browse_map_various_options))
                binding.itemName.setVisibility(View.VISIBLE)
            } else {
                val item = value[0]
                binding.itemInfo.setVisibility(View.VISIBLE)
                val stringPart = PickupIntervalFormatter.formatPickupInterval(
                    context,
                    item.pickupInterval,
                    item.itemState,
                    false
                )
                // The text is neutral_80 only when both interval ends are non-null. With a start
                // but no end, the inner let yields null, so the outer let does too and the elvis
                // branch applies neutral_60; a null interval or start also gets neutral_60.
                item.pickupInterval?.intervalStart?.let {
                    item.pickupInterval?.intervalEnd?.let {
                        binding.itemInfo.setTextColor(
                            c3.k_2.b(
                                context,
                                R.color.neutral_80
                            )
                        )
                    }
                } ?: run {
                    binding.itemInfo.setTextColor(c3.k_2.b(context, R.color.neutral_60))
                }
                binding.itemInfo.setText(stringPart)
                // Tags and name come from value[0], the only item in this branch.
                setTags(value[0])
                binding.itemName.setText(ViewUtils.getItemName(context, value[0]))
                binding.itemName.setVisibility(View.VISIBLE)
            }
            // Passes the full list with a null second argument, whether the row shows one item or
            // several.
            ViewExtensions.setClickListener(binding.singleItemView) {
                subItemActionListener?.invoke(value, null)
            }
            // Must run after the branches above: for SeltaRia items it hides itemInfo even for a
            // single item, overriding the VISIBLE set there.
            setCollectItemInfo(value)
        }

    private fun setCollectItemInfo(value: List<BasicItem>) {
        // Cancels the previous list's countdown job, if any, before this list is set up.
        job?.cancel(null)
        job = null
        if (value[0] is SeltaRiaItem) {
            binding.itemInfo.setVisibility(View.GONE)
            // The collect-within timer shows only for a single SeltaRia item.
            binding.timeToCollectInfo.setVisibility(if (value.size > 1) View.GONE else View.VISIBLE)
            binding.tvSeltaRiaBannerTitle.setText(R.string.flash_sales_discover_collect_within)
            // Null when the interval or its end is missing; then no countdown starts.
            val hasCollectEndMillis: Long? = value[0].pickupInterval?.intervalEnd?.let { PickupIntervalFormatter.parseDateMillis(it) }
            val currentTimeMillis: Long = System.currentTimeMillis()

            if (hasCollectEndMillis != null) {
                // The duration is the time left until the end: an end of 10:30:00 read at 10:00:00
                // gives 1,800,000 ms.
                job =
                    CoroutineLaunchers.launchCountdown(coroutineScope, hasCollectEndMillis - currentTimeMillis, null,
                        LayoutModifiers(this, null))
            }

        } else {
            // Non-SeltaRia rows show itemInfo only for a single item and never show the timer.
            binding.itemInfo.setVisibility(
                if (value.size > 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
            binding.timeToCollectInfo.setVisibility(View.GONE)
        }
    }

    private fun setTags(item: BasicItem) {
        // Tags show only for items that are AVAILABLE or FEW_LEFT, and only the X_ITEMS_LEFT tag;
        // null itemTags counts as none.
        if (item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT) {
            binding.cvTags.tags = item.itemTags?.filter { it.id == "X_ITEMS_LEFT" } ?: emptyList()
            // Visibility follows the tags read back from the container after assignment.
            binding.cvTags.setVisibility(if (binding.cvTags.tags.isNotEmpty()) View.VISIBLE else View.GONE)
        } else {
            binding.cvTags.setVisibility(View.GONE)
        }
    }

    /**
     * Uses the same lookup pattern as the other views. The nested seltaRiaLogo layout gets its
     * own StoreLogoBinding.
     */
    private fun bindViews(rootView: View): ProfileFormBinding {
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // names the first missing view in this order.
        var id = R.id.cvTags
        val cvTags = qj.b_2.P<TagContainerView>(rootView, R.id.cvTags)
        if (cvTags != null) {
            id = R.id.seltaRiaLogo
            val seltaRiaLogo = qj.b_2.P<View>(rootView, R.id.seltaRiaLogo)
            if (seltaRiaLogo != null) {
                // Bound right after its lookup, before the remaining views are checked.
                val bindSeltaRiaLogo = StoreLogoBinding.bind(seltaRiaLogo)
                id = R.id.itemInfo
                val itemInfo = qj.b_2.P<TextView>(rootView, R.id.itemInfo)
                if (itemInfo != null) {
                    id = R.id.itemName
                    val itemName = qj.b_2.P<TextView>(rootView, R.id.itemName)
                    if (itemName != null) {
                        id = R.id.logo
                        val logo = qj.b_2.P<ImageView>(rootView, R.id.logo)
                        if (logo != null) {
                            // The root must be a ConstraintLayout or this cast throws; it is
                            // passed both as the root and as main.
                            val main = rootView as ConstraintLayout
                            id = R.id.singleItemView
                            val singleItemView = qj.b_2.P<RelativeLayout>(rootView, R.id.singleItemView)
                            if (singleItemView != null) {
                                id = R.id.storeName
                                val storeName = qj.b_2.P<TextView>(rootView, R.id.storeName)
                                if (storeName != null) {
                                    // The layout ID time_to_collect_info backs the
                                    // timeToCollectInfo binding field.
                                    id = R.id.time_to_collect_info
                                    val timeToCollectInfo = qj.b_2.P<LinearLayout>(rootView, R.id.time_to_collect_info)
                                    if (timeToCollectInfo != null) {
                                        id = R.id.titleAndStatus
                                        val titleAndStatus = qj.b_2.P<ConstraintLayout>(rootView, R.id.titleAndStatus)
                                        if (titleAndStatus != null) {
                                            id = R.id.tvSeltaRiaBannerTitle
                                            val tvSeltaRiaBannerTitle = qj.b_2.P<TextView>(rootView, R.id.tvSeltaRiaBannerTitle)
                                            if (tvSeltaRiaBannerTitle != null) {
                                                id = R.id.tvSeltaRiaBannerTitleTimer
                                                val tvSeltaRiaBannerTitleTimer = qj.b_2.P<TextView>(rootView, R.id.tvSeltaRiaBannerTitleTimer)
                                                if (tvSeltaRiaBannerTitleTimer != null) {
                                                    return ProfileFormBinding(
                                                        (rootView as ConstraintLayout),
                                                        cvTags,
                                                        bindSeltaRiaLogo,
                                                        itemInfo,
                                                        itemName,
                                                        logo,
                                                        main,
                                                        singleItemView,
                                                        storeName,
                                                        timeToCollectInfo,
                                                        titleAndStatus,
                                                        tvSeltaRiaBannerTitle,
                                                        tvSeltaRiaBannerTitleTimer
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val name: String = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }
}

/*
 * Shows one RecyclerView row per store, each built from a group of items held in groupedItems.
 * onCreateViewHolder inflates the row layout, looks up each required child view and wraps them in
 * a binding kept by an ItemGroupViewHolder. onBindViewHolder fills that binding from the group's
 * first item. A single-item group gets pickup info and tags, while a larger group gets a generic
 * label. Groups whose first item is a SeltaRiaItem get the seltaRiaLogo and, when they hold one
 * item, a countdown job stored on the holder; a bind that starts a new countdown, and every
 * recycle, cancel a still-running job first.
 */
package app.browse.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import jh.CoroutineLaunchers
import app.browse.list.SubItemActionListener
import app.browse.adapters.MultipleStoreItemBinding as ProfileFormBinding
import app.ui.binding.StoreLogoBinding
import util.ViewUtils.getItemName as formatItemName
import util.ViewUtils
import extensions.loadImage
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.customview.TagContainerView
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ItemState

class MultipleStoreAdapter(val dataSource: SubItemActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One entry per store, holding that store's items
    val groupedItems: ArrayList<List<BasicItem>> by lazy { ArrayList() }

    override fun getItemCount(): Int {
        // One row per group, so a store with three items still counts as one row.
        return groupedItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder, which is also the row's click listener, is given the group it now shows.
        val itemGroup = groupedItems[position]
        (holder as ItemGroupViewHolder).items = itemGroup

        val binding = holder.binding
        // Cleared before loading so a recycled row does not briefly show the previous store's
        // logo.
        ViewUtils.clearImage(binding.logo)
        // Only the first item's type decides the logo style for the whole group.
        val showFlashSaleLogo = itemGroup.first() is SeltaRiaItem
        if (showFlashSaleLogo) {
            // isInvisible keeps the plain logo's space in the layout (INVISIBLE, not GONE).
            binding.logo.isInvisible = true
            binding.seltaRiaLogo.root.isVisible = true
            loadImage(itemGroup.first().logoPicture.currentUrl, binding.seltaRiaLogo.ivStoreLogo)
        } else {
            binding.logo.isVisible = true
            binding.seltaRiaLogo.root.isVisible = false
            loadImage(itemGroup.first().logoPicture.currentUrl, binding.logo)
        }
        binding.storeName.text = itemGroup.first().store.storeNameAndBranch
        // With several items the row shows only the generic various-options text. Pickup info and
        // tags describe a single item, so they are hidden.
        if (itemGroup.size > 1) {
            binding.itemInfo.isVisible = false
            binding.cvTags.isVisible = false
            binding.itemName.text =
                holder.itemView.context.getString(R.string.browse_map_various_options)
            binding.itemName.isVisible = true
        } else {
            val item = itemGroup.first()
            binding.itemInfo.isVisible = true

            val itemInfo = PickupIntervalFormatter.formatPickupInterval(
                holder.itemView.context,
                item.pickupInterval,
                item.itemState,
                false
            )
            // The darker neutral_80 is used only when both interval ends are known. A missing
            // start or end, or a null pickupInterval, falls back to neutral_60.
            if (item.pickupInterval?.intervalStart != null && item.pickupInterval?.intervalEnd != null) {
                binding.itemInfo.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.neutral_80
                    )
                )
            } else {
                binding.itemInfo.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.neutral_60
                    )
                )
            }
            binding.itemInfo.text = itemInfo

            // Tags appear only for AVAILABLE or FEW_LEFT items, and only the X_ITEMS_LEFT tag is
            // kept. Null itemTags becomes an empty list, which hides the tag view.
            if (item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT) {
                val itemsLeftTags = item.itemTags?.filter { it.id == "X_ITEMS_LEFT" }
                    .orEmpty()
                binding.cvTags.tags = itemsLeftTags
                binding.cvTags.isVisible = itemsLeftTags.isNotEmpty()
            } else {
                binding.cvTags.isVisible = false
            }

            binding.itemName.text =
                formatItemName(holder.itemView.context, itemGroup.first())
            binding.itemName.isVisible = true
        }

        // Set on every bind, so a recycled row routes clicks to the holder and its newly set
        // items.
        holder.itemView.setOnClickListener(holder)
        // This block runs last and sets the final visibility of itemInfo and timeToCollectInfo,
        // overriding what the branches above set.
        if (showFlashSaleLogo) {
            if (itemGroup.size <= 1) {
                // Null when there is no interval end, in which case no countdown is started.
                val dateTime: Number? =
                    itemGroup[0].pickupInterval?.intervalEnd?.let { PickupIntervalFormatter.parseDateMillis(it) }
                // A single-item SeltaRia row swaps the pickup text for the countdown banner.
                binding.itemInfo.isVisible = false
                binding.timeToCollectInfo.isVisible = itemGroup.size <= 1
                binding.tvSeltaRiaBannerTitle.setText(R.string.flash_sales_discover_collect_within)

                val currentTime = System.currentTimeMillis()
                dateTime?.let {
                    // Remaining milliseconds; for example, an end ten minutes from now gives
                    // 600,000.
                    val time = it.toLong() - currentTime
                    // Stop a countdown still running from an earlier bind before starting a new one
                    if (holder.job?.isActive == true) {
                        holder.job?.cancel(null)
                        holder.job = null
                    }
                    // Kept on the holder so onViewRecycled or the next bind can cancel it. Each
                    // tick goes to the holder's countdownUpdate callback.
                    holder.job = CoroutineLaunchers.launchCountdown(
                        lifecycleCoroutineScope = holder.lazyValue,
                        timeToCollect = time,
                        onTick = holder.countdownUpdate()
                    )
                }
            } else {
                // A multi-item SeltaRia group has no countdown, and itemInfo stays hidden because
                // the size is above one.
                binding.itemInfo.isVisible = itemGroup.size <= 1
                binding.timeToCollectInfo.isVisible = false
            }
        } else {
            // Non-SeltaRia rows never show the countdown, and itemInfo is shown only for a single
            // item.
            binding.itemInfo.isVisible = itemGroup.size <= 1
            binding.timeToCollectInfo.isVisible = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multiple_store_item_list_map, parent, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.arrow
        // Each required view is looked up in turn, and missingId is advanced before each lookup so
        // the exception names the first absent view. For example, a layout without cvTags reports
        // R.id.cvTags.
        val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
        if (arrow != null) {
            missingId = R.id.cvTags
            val cvTags = ViewBindings.findChildViewById<TagContainerView>(view, R.id.cvTags)
            if (cvTags != null) {
                missingId = R.id.seltaRiaLogo
                val seltaRiaLogoView = ViewBindings.findChildViewById<View>(view, R.id.seltaRiaLogo)
                if (seltaRiaLogoView != null) {
                    val seltaRiaLogo = StoreLogoBinding.bind(seltaRiaLogoView)
                    missingId = R.id.itemInfo
                    val itemInfo = ViewBindings.findChildViewById<TextView>(view, R.id.itemInfo)
                    if (itemInfo != null) {
                        missingId = R.id.itemName
                        val itemName = ViewBindings.findChildViewById<TextView>(view, R.id.itemName)
                        if (itemName != null) {
                            missingId = R.id.logo
                            val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
                            if (logo != null) {
                                // The layout root must be a RelativeLayout, or this cast throws
                                // ClassCastException. It is passed both as the binding root and as
                                // a named view.
                                val root = view as RelativeLayout
                                missingId = R.id.storeName
                                val storeName = ViewBindings.findChildViewById<TextView>(view, R.id.storeName)
                                if (storeName != null) {
                                    missingId = R.id.time_to_collect_info
                                    val timeToCollectInfo =
                                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.time_to_collect_info)
                                    if (timeToCollectInfo != null) {
                                        missingId = R.id.titleAndStatus
                                        val titleAndStatus =
                                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.titleAndStatus)
                                        if (titleAndStatus != null) {
                                            missingId = R.id.tvSeltaRiaBannerTitle
                                            val tvSeltaRiaBannerTitle =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvSeltaRiaBannerTitle)
                                            if (tvSeltaRiaBannerTitle != null) {
                                                missingId = R.id.tvSeltaRiaBannerTitleTimer
                                                val tvSeltaRiaBannerTitleTimer =
                                                    ViewBindings.findChildViewById<TextView>(
                                                        view,
                                                        R.id.tvSeltaRiaBannerTitleTimer
                                                    )
                                                if (tvSeltaRiaBannerTitleTimer != null) {
                                                    // Arguments are positional and must follow the
                                                    // binding constructor's parameter order.
                                                    val binding = ProfileFormBinding(
                                                        root, arrow, cvTags, seltaRiaLogo, itemInfo, itemName,
                                                        logo, root, storeName, timeToCollectInfo, titleAndStatus,
                                                        tvSeltaRiaBannerTitle, tvSeltaRiaBannerTitleTimer
                                                    )
                                                    return ItemGroupViewHolder(this, binding)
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
        // Reached only when a lookup returned null; the message uses the resource name of the id
        // held in missingId at that point.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Only an active job is cancelled and cleared; an inactive one is left on the holder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A recycled holder must not keep its countdown running
        if ((holder as ItemGroupViewHolder).job?.isActive == true) {
            holder.job?.cancel(null)
            holder.job = null
        }
        super.onViewRecycled(holder)
    }
}

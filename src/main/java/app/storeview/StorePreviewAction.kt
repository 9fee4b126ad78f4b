/*
 * Handles the store preview bottom sheet's callbacks, with the mode fixed at construction choosing
 * the branch. Modes 0 and 1 are click handlers, and mode 2 renders incoming store information into
 * the sheet and its item list. Any other mode shows the value as an error and closes the sheet.
 * The mode-2 branch uses bottomSheet.binding with !!, so it must run only while the sheet's view
 * exists.
 */
package app.storeview

import android.view.View
import util.ViewUtils
import app.navigation.Navigator
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ItemState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nn.g0_2

class StorePreviewAction(val bottomSheet: StorePreviewBottomSheet, val mode: Int) : (Any?) -> Unit {

    /**
     * Each mode casts the untyped value: a View for clicks, a nullable StoreInformation for mode
     * 2, and a Throwable otherwise; null store information changes nothing.
     */
    override fun invoke(it: Any?) {
        when(mode) {
            0 -> handleClick(it as View)
            1 -> handleClick(it as View)
            2 -> {
                val storeInformation = it as StoreInformation?
                if (storeInformation != null) {
                    val logoUrl = storeInformation.logoPicture.currentUrl
                    ViewUtils.clearImage(bottomSheet.binding!!.ivStoreLogo)
                    ViewUtils.loadImage(
                        logoUrl,
                        bottomSheet.binding!!.ivStoreLogo
                    )

                    // Store name and branch are each set to GONE when their text is empty, so no
                    // blank line takes up space.
                    if (ViewUtils.isEmptyText(storeInformation.storeName)) {
                        bottomSheet.binding!!.storeName.visibility = View.GONE
                    } else {
                        bottomSheet.binding!!.storeName.text = storeInformation.storeName
                        bottomSheet.binding!!.storeName.visibility = View.VISIBLE
                    }

                    if (ViewUtils.isEmptyText(storeInformation.branch)) {
                        bottomSheet.binding!!.branchName.visibility = View.GONE
                    } else {
                        bottomSheet.binding!!.branchName.text = storeInformation.branch
                        bottomSheet.binding!!.branchName.visibility = View.VISIBLE
                    }

                    bottomSheet.binding!!.distance.text =
                        ViewExtensions.formatDistance(storeInformation.distance)

                    val adapter = bottomSheet.adapter
                    val listItems = storeInformation.items as ArrayList<BasicItem>
                    // Clearing first makes firstUnavailablePosition below a direct index into
                    // adapter.items.
                    adapter.items.clear()
                    val rows = ArrayList<StorePreviewItemWrapper>()
                    // Items that are not SeltaRiaItem each become a MagicBagRow. SeltaRia items
                    // form at most one SeltaRiaRow, placed first, which keeps only AVAILABLE or
                    // FEW_LEFT entries and is left out when that filtered list fails hasItems.
                    val magicBags = listItems.filter { item -> item !is SeltaRiaItem }
                    val seltaRia = listItems.filterIsInstance<SeltaRiaItem>()
                    val availableSeltaRia = seltaRia.filterTo(ArrayList<BasicItem>()) { item ->
                        item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT
                    }.takeIf { list -> ViewExtensions.hasItems(list) }
                    availableSeltaRia?.let { list -> rows.add(SeltaRiaRow(list)) }
                    for (item in magicBags) {
                        rows.add(MagicBagRow(item))
                    }
                    if (ViewExtensions.hasItems(magicBags)) {
                        // Unavailable magic bags are listed after all other rows
                        val unavailable = ArrayList<MagicBagRow>()
                        for (index in 0 until magicBags.size) {
                            if (!ViewUtils.isAvailable(magicBags[index])) {
                                unavailable.add(MagicBagRow(magicBags[index]))
                            }
                        }
                        // Removal matches by MagicBagRow.equals on the wrapped item, so the newly
                        // built unavailable rows remove their earlier copies. Example: one
                        // SeltaRiaRow plus three bags, one of them unavailable, gives four rows,
                        // then three after removal, so firstUnavailablePosition is 3 and the
                        // unavailable bag sits at index 3.
                        rows.removeAll(g0_2.X(unavailable) as Collection<StorePreviewItemWrapper>)
                        adapter.items.addAll(rows)
                        if (ViewExtensions.hasItems(unavailable)) {
                            adapter.firstUnavailablePosition = rows.size
                            adapter.items.addAll(unavailable)
                        }
                    } else {
                        adapter.items.addAll(rows)
                    }
                    adapter.notifyDataSetChanged()

                    // Once data is shown, the behavior that onViewCreated gave a zero peek height
                    // gets a new peek height, a half-expanded ratio of 0.7 and a new state, with a
                    // layout request in between.
                    val dialog = this.bottomSheet.dialog
                    val bottomSheetD =
                        dialog?.findViewById<View>(R.id.design_bottom_sheet)
                    val bottomSheetBehavior =
                        bottomSheetD?.let { view -> BottomSheetBehavior.from(view) }
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(-1)
                        bottomSheet.binding!!.rootView.requestLayout()
                        bottomSheetBehavior.setHalfExpandedRatio(0.7f)
                        bottomSheetBehavior.setState(6)
                    }
                }
            }
            else -> {
                // The value must be a non-null Throwable; the error is shown against the sheet's
                // context before the sheet is dismissed.
                val context = bottomSheet.requireContext()
                ViewUtils.showError(context, (it as Throwable?)!!)
                bottomSheet.dismiss()
            }
        }
    }

    /**
     * Mode 0 only dismisses the sheet. Other modes open the full store view for the view model's
     * current store, passing its display and filler types, and swap in a right-to-left slide
     * transition. Without loaded store information the click does nothing.
     */
    fun handleClick(v: View) {
        when(mode) {
            0 -> {
                bottomSheet.dismiss()
            }

            else -> {
                val storeInformation = (bottomSheet.viewModel.storeInformation.value) as StoreInformation?
                if(storeInformation != null) {
                    Navigator.openStoreView(
                        activity = bottomSheet.requireActivity(),
                        storeInformation = storeInformation,
                        displayType = bottomSheet.viewModel.displayType,
                        fillerType = bottomSheet.viewModel.fillerType
                    )
                    bottomSheet.requireActivity().overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }
        }
    }
}

/*
 * Shows a store preview as a bottom-sheet dialog. It builds its view binding by hand, wires the
 * close and about clicks plus two view-model observers to StorePreviewAction instances, and starts
 * loading the store data. Store information and load errors reach the sheet only through those
 * observers. The observers are tied to the view lifecycle, so they stop before onDestroyView
 * clears the binding that the store-information handler dereferences.
 */
package app.storeview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ui.BaseHiltFragment as BaseBottomSheetDialogFragment
import tracking.TrackingEvent
import app.ui.binding.StorePreviewBottomSheetBinding as LocationPickerBinding
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StorePreviewViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

class StorePreviewBottomSheet : BaseBottomSheetDialogFragment(4) {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; handlers use it with !! and fail
     * outside that span.
     */
    var binding: LocationPickerBinding? = null

    val viewModel: StorePreviewViewModel by viewModels()

    /**
     * Created in onViewCreated; the mode-2 handler reads it, so it must be set before the
     * observers are registered.
     */
    lateinit var adapter: StorePreviewItemListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.store_preview_bottom_sheet_fragment, container, false)

        // Each required view is looked up by id and cast, and a null result throws missingId with
        // the resource name instead of building a partial binding.
        val border = qj.b_2.P(root, R.id.border) as View?
            ?: throw missingId(root, R.id.border)

        val branchName = qj.b_2.P(root, R.id.branchName) as TextView?
            ?: throw missingId(root, R.id.branchName)

        val distance = qj.b_2.P(root, R.id.distance) as TextView?
            ?: throw missingId(root, R.id.distance)

        val imClose = qj.b_2.P(root, R.id.imClose) as ImageView?
            ?: throw missingId(root, R.id.imClose)

        val infoLayout = qj.b_2.P(root, R.id.infoLayout) as LinearLayout?
            ?: throw missingId(root, R.id.infoLayout)

        val ivStoreLogo = qj.b_2.P(root, R.id.ivStoreLogo) as ImageView?
            ?: throw missingId(root, R.id.ivStoreLogo)

        val rvItemList = qj.b_2.P(root, R.id.rvItemList) as RecyclerView?
            ?: throw missingId(root, R.id.rvItemList)

        val storeName = qj.b_2.P(root, R.id.storeName) as TextView?
            ?: throw missingId(root, R.id.storeName)

        val storePreviewAbout = qj.b_2.P(root, R.id.storePreviewAbout) as TextView?
            ?: throw missingId(root, R.id.storePreviewAbout)

        val storePreviewBottomSheet = qj.b_2.P(root, R.id.storePreviewBottomSheet) as ConstraintLayout?
            ?: throw missingId(root, R.id.storePreviewBottomSheet)

        // The root is cast to CoordinatorLayout, so the layout's top element must be one.
        binding = LocationPickerBinding(
            root as CoordinatorLayout,
            border,
            branchName,
            distance,
            imClose,
            infoLayout,
            ivStoreLogo,
            rvItemList,
            storeName,
            storePreviewAbout,
            storePreviewBottomSheet
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself lives
        // on.
        binding = null
    }

    private fun missingId(v: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: ${v.resources.getResourceName(id)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Peek height starts at 0, keeping the collapsed sheet at zero height until store data
        // arrives and the mode-2 handler resets the behavior.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it)
        }?.setPeekHeight(0)

        adapter = StorePreviewItemListAdapter(requireActivity(), this.viewModel.storeId)
        ViewExtensions.onClick(this.binding!!.imClose, StorePreviewAction(this, 0))
        ViewExtensions.onClick(this.binding!!.storePreviewAbout, StorePreviewAction(this, 1))
        this.binding!!.rvItemList.adapter = adapter
        this.binding!!.rvItemList.layoutManager = LinearLayoutManager(activity)

        val vmWithViewModel = viewModel
        // Modes 2 and 3 select the store-information branch and the error branch of
        // StorePreviewAction.
        vmWithViewModel.storeInformation.observe(viewLifecycleOwner, StorePreviewAction(this, 2))
        vmWithViewModel.state.observe(viewLifecycleOwner, StorePreviewAction(this, 3))

        // Loading runs in the view model's scope rather than the view's, and its results arrive
        // only through the values observed above.
        vmWithViewModel.viewModelScope.launch {
            vmWithViewModel.loadStoreInfo()
        }
        vmWithViewModel.eventTracker.logScreenEvent(TrackingEvent.SCREEN_STORE_PREVIEW)
    }
}

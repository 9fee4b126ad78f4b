package app.locationpicker

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.map.LocationResult2
import app.map.MapAdapter
import app.ui.binding.LocationPickerBinding
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider

/**
 * The picker's views: the map with its centre marker and radius overlay, and the bottom sheet
 * with search, results and the radius slider. Keeps the view state the helpers read.
 */
class LocationPickerView(
    val viewFragment: LocationPickerFragment,
    val binding: LocationPickerBinding
) {
    val context: Context get() = binding.root.context
    /** The activity hosting the picker; its back dispatcher closes the picker. */
    val activity: androidx.fragment.app.FragmentActivity get() = viewFragment.requireActivity()
    val rootView: View get() = binding.root
    val mapView: View get() = binding.mapView

    lateinit var mapAdapter: MapAdapter

    var sheetBehavior: BottomSheetBehavior<View>? = null
    val behavior: BottomSheetBehavior<View>? get() = sheetBehavior

    /** Set when the sheet's peek height must be measured on the next layout pass. */
    var pendingLayout = false
    var keyboardVisible = false
    var isMapLoaded = false
    var awaitingSettings = false
    var isOpen = false
        private set
    var isFocused = false
        private set

    /** The y of the sheet's top: the centre pin below it is hidden by the sheet. */
    var peekOffset = 0f

    var searchAdapter: ArrayAdapter<String>? = null
    private var results: List<ReverseLookupResponse> = emptyList()
    private var pickedResult = false

    var radiusKm = LocationPickerViewModel.getDistanceKm().toFloat()
        private set

    val zoomLevel: Double get() = mapAdapter.zoom

    private val searchField: EditText get() = binding.banner.editText as EditText
    private val slider: Slider get() = binding.banner.thirdLayout as Slider

    /** The picker's views, as the map's loaded step (UiCallback kind 2) reads them. */
    val onceLoadedBinding: LocationPickerBinding get() = binding

    /** Set once the loaded step has put its text watchers on the search field. */
    var bindingInitialized = false

    /**
     * Sets the picker up on its loaded map: the sheet, the radius, the search list and its
     * field's search key, and the choose button. The loaded step (UiCallback kind 2) then adds
     * the search field's watchers and focus, the list's clicks and the location and close buttons.
     */
    fun setupMap(adapter: LocationResult2) {
        mapAdapter = adapter
        adapter.initialize(context)
        binding.mapOverlay.setMap(adapter)
        val banner = binding.banner

        sheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet).also {
            it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(sheet: View, newState: Int) {
                    // Collapsed and half-expanded both count as closed.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        setOpen(false)
                        setFocused(false)
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        setOpen(true)
                    }
                }

                override fun onSlide(sheet: View, slideOffset: Float) {
                    peekOffset = sheet.y
                }
            })
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, 0))
        rootView.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, 1))
        rootView.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, 2))
        pendingLayout = true

        // Radius: whole kilometres, shown as the slider moves and drawn on the overlay.
        slider.value = radiusKm.coerceIn(slider.valueFrom, slider.valueTo).toInt().toFloat()
        radiusKm = slider.value
        banner.textView.text = formatValue(radiusKm.toInt())
        binding.mapOverlay.radiusKm = radiusKm.toDouble()
        slider.addOnChangeListener(RangeSliderListener(this))
        slider.addOnChangeListener { _, value, fromUser ->
            radiusKm = value
            binding.mapOverlay.radiusKm = value.toDouble()
            // A new radius is a change to apply.
            if (fromUser) showApplyChangesButton()
        }

        // Search: results listed under the field; picking one moves the map there.
        searchAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList())
        val list = banner.listView as ListView
        list.adapter = searchAdapter
        searchField.setOnTouchListener(SearchClearTouchListener(banner, this))
        searchField.setOnEditorActionListener { field, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && field.text.isNotBlank()) {
                (banner.progressBar).visibility = View.VISIBLE
                viewFragment.search(field.text.toString().trim())
                true
            } else false
        }

        banner.button.setOnClickListener { viewFragment.chooseMarkedLocation(isSearch = results.isNotEmpty() || pickedResult) }
        if (!viewFragment.isInitialSelection) setTextOnBtnUseMarkedLocation(R.string.location_apply_changes_button)
    }

    fun showSearchResults(found: List<ReverseLookupResponse>) {
        results = found.filter { it.location?.latitude != null && it.location.longitude != null }
        pickedResult = false
        binding.banner.progressBar.visibility = View.GONE
        searchAdapter?.let { adapter ->
            adapter.clear()
            adapter.addAll(results.mapNotNull { it.name })
        }
        binding.banner.fourthLayout.visibility = if (results.isEmpty()) View.GONE else View.VISIBLE
        if (results.isEmpty() && searchField.text.isNotBlank() && found.isEmpty()) {
            (binding.banner.inputLayout as TextView).setText(R.string.location_picker_no_results)
        }
        viewFragment.refreshSheet()
    }

    /** A search result was picked: the map goes there. */
    fun onResultPicked(position: Int) {
        val place = results.getOrNull(position) ?: return
        val location = place.location ?: return
        mapAdapter.moveCamera(LatLngInfo(location.latitude, location.longitude))
        searchField.setText(place.name)
        showSearchResults(emptyList())
        pickedResult = true
        (binding.banner.inputLayout as TextView).text = place.name
        hideKeyboard()
        onCameraMoved()
        showApplyChangesButton()
    }

    /** The map settled at a new centre: the overlay follows. */
    fun onCameraMoved() {
        binding.mapOverlay.setZoom(mapAdapter.zoom)
        binding.mapOverlay.showOverlay()
    }

    fun clearSearchText() {
        searchField.setText("")
    }

    fun setOpen(open: Boolean) {
        isOpen = open
    }

    fun setFocused(focused: Boolean) {
        isFocused = focused
        if (focused) sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The marker came under the sheet: the sheet folds so the chosen point stays visible. */
    fun markerLifted() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onKeyboardShown() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun onKeyboardHidden() {
        searchField.clearFocus()
        viewFragment.refreshSheet()
    }

    fun setMarkedLocationBtnClickable(clickable: Boolean) {
        binding.banner.button.isClickable = clickable
        binding.banner.button.isEnabled = clickable
    }

    fun setTextOnBtnUseMarkedLocation(resId: Int) {
        (binding.banner.button as TextView).setText(resId)
    }

    /** Shows the choose / apply-changes button (in place of the use-my-location button). */
    fun showApplyChangesButton() {
        setApplyButtonVisible(true)
    }

    /**
     * Shows or hides the choose / apply-changes button; while it is hidden the use-my-location
     * button stands in its place. The sheet's peek height is measured again.
     */
    fun setApplyButtonVisible(visible: Boolean) {
        binding.banner.button.visibility = if (visible) View.VISIBLE else View.GONE
        binding.banner.secondButton.visibility = if (visible) View.GONE else View.VISIBLE
        viewFragment.refreshSheet()
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchField.windowToken, 0)
    }

    companion object {
        const val TAG_ID = "LocationPickerView"

        fun formatValue(km: Int): String = "$km km"
    }
}

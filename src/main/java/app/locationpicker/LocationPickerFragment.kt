package app.locationpicker

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.view.doOnLayout
import app.AppPreferences
import app.callbacks.UiCallback
import app.deeplink.ActionHandler
import app.map.MapAdapter
import app.ui2.ActivityAction
import app.ui2.MainActivityNavigator
import app.ui.binding.LocationPickerBinding
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.item.StoreLocation
import kotlinx.coroutines.launch

/**
 * Lets the user choose where to look for food: the map centre (moved by search, by the current
 * position or by hand) and the search radius. Choosing saves both and closes the screen with
 * RESULT_OK; in onboarding it goes on to the main screen's Discover tab instead.
 */
class LocationPickerFragment : Fragment() {
    private val model: LocationPickerViewModel by activityViewModels()

    lateinit var pickerView: LocationPickerView
        private set

    /** The picker's view, as the map's loaded step (UiCallback kind 2) reads it. */
    val solveBannerView: LocationPickerView get() = pickerView

    /** True on the first choice (onboarding), when there is nothing to apply changes to. */
    val isInitialSelection: Boolean
        get() = requireActivity().intent.getBooleanExtra(IS_ONBOARDING, false) || !LocationPickerViewModel.hasLocation()

    fun viewModel(): LocationPickerViewModel = model

    /** The picker's view model, as the map-ready step reads it. */
    val viewModel: LocationPickerViewModel
        get() = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LocationPickerBinding.inflate(inflater, container)
        pickerView = LocationPickerView(this, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is loaded: the picker is set up on it and its listeners are put on.
        UiCallback(2, this).accept(MapAdapter())
        model.mutablePickedLocation.observe(viewLifecycleOwner) { response ->
            pickerView.showSearchResults(response.results.orEmpty())
        }
        model.mutableError.observe(viewLifecycleOwner) { pickerView.showSearchResults(emptyList()) }
        model.mutableIsLoading.observe(viewLifecycleOwner) { stores ->
            pickerView.mapAdapter.storePins = stores.filterIsInstance<StoreLocation>()
        }
        // The map's pixel size, for fitting an area into it.
        pickerView.mapView.doOnLayout { map ->
            model.mapWidth = map.width
            model.mapHeight = map.height
        }
        // Loads the store pins (cached for a day) once the map is placed.
        pickerView.mapAdapter.registerCallback(MapAction(pickerView, 5))
        // The map is ready: the camera goes to the saved choice (or the device's position, or the
        // user's area) and the buttons are set for a first choice or a change.
        ActionHandler(21, pickerView).invoke(pickerView.mapAdapter)
        pickerView.onCameraMoved()
    }

    /** Moves the map to the device's position when it can be had. */
    fun useCurrentLocation() {
        viewLifecycleOwner.lifecycleScope.launch {
            val position = model.locationManager.fetchLocation() ?: return@launch
            model.isGpsSource = true
            pickerView.mapAdapter.moveCamera(position)
            pickerView.onCameraMoved()
            pickerView.showApplyChangesButton()
        }
    }

    fun search(query: String) {
        model.isGpsSource = false
        model.searchLocation(query, pickerView.mapAdapter.target)
    }

    /**
     * Saves the map centre and radius as the chosen location and closes the screen; in onboarding
     * nothing waits for the result, so Discover opens in a cleared task.
     */
    fun chooseMarkedLocation(isSearch: Boolean) {
        val target = pickerView.mapAdapter.target
        AppPreferences.saveSelectedRadius(pickerView.radiusKm.toDouble())
        LocationPickerViewModel.setPickedLocation(target)
        AppPreferences.setLocationSelectionType(if (model.isGpsSource) "Your location" else "Selected location")
        model.trackLocationPicked(model.isGpsSource, isSearch)
        if (requireActivity().intent.getBooleanExtra(IS_ONBOARDING, false)) {
            MainActivityNavigator(requireActivity()).apply {
                action = ActivityAction.FORCE_SHOW_DISCOVER
                clearTask = true
            }.start()
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /** The sheet's content changed size: its peek height is measured again on the next layout. */
    fun refreshSheet() {
        pickerView.pendingLayout = true
        pickerView.binding.root.requestLayout()
    }

    fun onSearchCleared() {
        pickerView.showSearchResults(emptyList())
    }

    /** The user went to the system settings to allow location; checked again on return. */
    fun onSettingsRequested() {
        pickerView.awaitingSettings = true
    }

    override fun onResume() {
        super.onResume()
        if (pickerView.awaitingSettings) {
            pickerView.awaitingSettings = false
            if (model.locationManager.hasFineLocationPermission()) useCurrentLocation()
        }
    }

    companion object {
        const val IS_ONBOARDING = "IS_ONBOARDING"
    }
}

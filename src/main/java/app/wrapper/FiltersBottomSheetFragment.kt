/*
 * Shows the filter sheet as a dialog, where the user toggles collection days, food types and diet
 * preferences and picks a collection time range. Each toggle edits the filter object held by
 * filtersModel's filterRepository, passes it to the matching filter state, and then asks
 * browseModel for a new match count when the device is online and the item count experiment is
 * enabled. onCreateView inflates the layout and fills binding, which onViewCreated and the toggle
 * and update methods dereference, so those methods only work while the view exists. onViewCreated
 * registers observers and listeners that call back into this fragment through index-selected
 * callback objects.
 */
package app.wrapper

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.ui.sheet.AlertDialogHolder
import app.checkout.ui.BaseHiltFragment
import app.checkout.ui.DialogShowListener
import app.common.AppUtils
import app.filters.CollectionTime
import app.filters.DayPreference
import app.filters.DietPreference
import app.discover.FilterPreferences
import app.filters.FoodTypePreference
import app.wrapper.ViewModelObserver
import tracking.TrackingEvent
import tracking.AnalyticsParam as TrackingParam
import app.ui.binding.ContactUsBinding
import app.ui2.ExperimentFlag as RemoteConfigType
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterSelectorButtonView
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.util.FlowLayout
import com.google.android.material.slider.RangeSlider
import kotlinx.coroutines.launch

class FiltersBottomSheetFragment : BaseHiltFragment(2) {

    /**
     * Null until onCreateView runs; every later use goes through !!, so any access before then
     * throws.
     */
    var binding: ContactUsBinding? = null
    /**
     * Both view models come from activityViewModels, so they belong to the host activity and keep
     * the filter state after this sheet is closed.
     */
    val filtersModel: FiltersViewModel by activityViewModels()
    private val browseModel: BrowseViewModel by activityViewModels()
    /**
     * Set from the "source" argument in onViewCreated and sent with the screen event in onResume.
     */
    private var source: String? = null

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Flips pref's membership in collectionDays: {TODAY} toggled with TODAY becomes {}, and
     * toggled with TOMORROW becomes {TODAY, TOMORROW}. The repository's filter object is edited in
     * place, and that same instance is then given to the primary state before a new count is
     * requested.
     */
    fun toggleDay(pref: DayPreference) {
        val model = filtersModel
        val filters = model.filterRepository.filters
        if (filters.collectionDays.contains(pref)) {
            filters.collectionDays.remove(pref)
        } else {
            filters.collectionDays.add(pref)
        }
        model.primaryFilterState.value.l(filters)
        requestResultCount()
    }

    /**
     * Marks each day button selected exactly when its preference is in collectionDays.
     */
    fun updateDayButtons(filters: FilterPreferences) {
        with(binding!!) {
            collectionDayOptionToday.setFilterSelected(filters.collectionDays.contains(DayPreference.TODAY))
            collectionDayOptionTomorrow.setFilterSelected(filters.collectionDays.contains(DayPreference.TOMORROW))
        }
    }

    /**
     * Uses the same add-or-remove toggle as toggleDay, but on dietPreferences, and reports the
     * result to the quaternary state.
     */
    fun toggleDiet(pref: DietPreference) {
        val model = filtersModel
        val filters = model.filterRepository.filters
        if (filters.dietPreferences.contains(pref)) {
            filters.dietPreferences.remove(pref)
        } else {
            filters.dietPreferences.add(pref)
        }
        model.quaternaryFilterState.value.l(filters)
        requestResultCount()
    }

    fun updateDietButtons(filters: FilterPreferences) {
        with(binding!!) {
            dietaryPrefsOptionVegetarian.setFilterSelected(filters.dietPreferences.contains(DietPreference.VEGETARIAN))
            dietaryPrefsOptionVegan.setFilterSelected(filters.dietPreferences.contains(DietPreference.VEGAN))
        }
    }

    /**
     * Food types go to the tertiary state. Days go to primary and diets to quaternary, so no
     * toggle here writes the secondary state.
     */
    fun toggleFoodType(pref: FoodTypePreference) {
        val model = filtersModel
        val filters = model.filterRepository.filters
        if (filters.foodTypes.contains(pref)) {
            filters.foodTypes.remove(pref)
        } else {
            filters.foodTypes.add(pref)
        }
        model.tertiaryFilterState.value.l(filters)
        requestResultCount()
    }

    fun updateFoodTypeButtons(filters: FilterPreferences) {
        with(binding!!) {
            foodTypeOptionMeals.setFilterSelected(filters.foodTypes.contains(FoodTypePreference.MEAL))
            foodTypeOptionBread.setFilterSelected(filters.foodTypes.contains(FoodTypePreference.BAKED_GOODS))
            foodTypeOptionGroceries.setFilterSelected(filters.foodTypes.contains(FoodTypePreference.GROCERIES))
            foodTypeOptionOther.setFilterSelected(filters.foodTypes.contains(FoodTypePreference.OTHER))
        }
    }

    // Asks for the number of matching items when online and the item count experiment is enabled
    fun requestResultCount() {
        val browse = browseModel
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            if (activity != null) {
                // The toast appears only while the fragment has an activity. Offline, no count is
                // requested at all.
                Toast.makeText(
                    activity,
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val itemsCountVariant = browse.experimentManager.getVariant(RemoteConfigType.APP_CM_ITEMSCOUNT)
            // A null variant counts as disabled; otherwise the variant must match "Enabled_Count",
            // the same check onViewCreated makes before observing the count.
            val itemsCountEnabled = itemsCountVariant != null && AppUtils.matchesVariant(itemsCountVariant, "Enabled_Count")
            if (itemsCountEnabled) {
                // The coroutine runs in the activity-scoped browse model's scope, so it is not
                // cancelled when this sheet's view is destroyed.
                browse.viewModelScope.launch { browse.fetchItemCount() }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the fragment's theme; the show listener receives this fragment and the
        // index 2.
        val dialog = AlertDialogHolder(requireContext(), theme)
        dialog.setOnShowListener(DialogShowListener(this, 2))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it to container; the fragment framework adds the
        // returned view itself.
        val view = inflater.inflate(R.layout.filters_bottom_sheet_fragment, container, false)

        // Fails on the first required child view that the layout lacks
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomNavLayout = requireChild<ConstraintLayout>(R.id.bottomNavLayout)
        val clearFilters = requireChild<TextView>(R.id.clearFilters)
        val collectionDayContent = requireChild<LinearLayout>(R.id.collectionDayContent)
        val collectionDayOptionToday = requireChild<FilterSelectorButtonView>(R.id.collectionDayOptionToday)
        val collectionDayOptionTomorrow = requireChild<FilterSelectorButtonView>(R.id.collectionDayOptionTomorrow)
        val collectionDayTitle = requireChild<TextView>(R.id.collectionDayTitle)
        // This lookup only checks that the view exists; the binding has no field for it.
        requireChild<LinearLayout>(R.id.collectionTimeContent)
        val collectionTimeDescription = requireChild<TextView>(R.id.collectionTimeDescription)
        val collectionTimePicker = requireChild<RangeSlider>(R.id.collectionTimePicker)
        val collectionTimeTitle = requireChild<TextView>(R.id.collectionTimeTitle)
        val dietPreferencesContent = requireChild<LinearLayout>(R.id.dietPreferencesContent)
        val dietaryPrefsOptionVegan = requireChild<FilterSelectorButtonView>(R.id.dietaryPrefsOptionVegan)
        val dietaryPrefsOptionVegetarian = requireChild<FilterSelectorButtonView>(R.id.dietaryPrefsOptionVegetarian)
        val dietaryPrefsTitle = requireChild<TextView>(R.id.dietaryPrefsTitle)
        val filtersBottomSheet = requireChild<ConstraintLayout>(R.id.filtersBottomSheet)
        val foodTypeOptionBread = requireChild<FilterSelectorButtonView>(R.id.foodTypeOptionBread)
        val foodTypeOptionGroceries = requireChild<FilterSelectorButtonView>(R.id.foodTypeOptionGroceries)
        val foodTypeOptionMeals = requireChild<FilterSelectorButtonView>(R.id.foodTypeOptionMeals)
        val foodTypeOptionOther = requireChild<FilterSelectorButtonView>(R.id.foodTypeOptionOther)
        val foodTypesContent = requireChild<FlowLayout>(R.id.foodTypesContent)
        val foodTypesTitle = requireChild<TextView>(R.id.foodTypesTitle)
        val pageClose = requireChild<ImageView>(R.id.pageClose)
        val pageTitle = requireChild<TextView>(R.id.pageTitle)
        val showFilterResults = requireChild<Button>(R.id.showFilterResults)
        val soldOutTopStroke = requireChild<View>(R.id.soldOutTopStroke)

        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val root = view as CoordinatorLayout
        // The arguments follow the binding's constructor order; changing that order would assign
        // views to the wrong fields.
        binding = ContactUsBinding(
            root, bottomNavLayout, clearFilters, collectionDayContent, collectionDayOptionToday,
            collectionDayOptionTomorrow, collectionDayTitle, collectionTimeDescription, collectionTimePicker,
            collectionTimeTitle, dietPreferencesContent, dietaryPrefsOptionVegan, dietaryPrefsOptionVegetarian,
            dietaryPrefsTitle, filtersBottomSheet, foodTypeOptionBread, foodTypeOptionGroceries,
            foodTypeOptionMeals, foodTypeOptionOther, foodTypesContent, foodTypesTitle, pageClose, pageTitle,
            showFilterResults, soldOutTopStroke
        )
        return root
    }

    /**
     * Sends the screen event on every resume, not only the first; a missing source is sent as an
     * empty string.
     */
    override fun onResume() {
        super.onResume()
        val fromScreen = source ?: ""
        filtersModel.eventTracker.trackEvent(TrackingEvent.SCREEN_FILTER, mapOf(TrackingParam.SCREEN to fromScreen))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(filtersModel) {
            // The owner is this fragment's view, so these observers are removed when the view is
            // destroyed. Indices 0 to 3 select the primary to quaternary handlers.
            primaryFilterState.value.observe(viewLifecycleOwner, ViewModelObserver(2, FilterUpdateCallback(this@FiltersBottomSheetFragment, 0)))
            // Every state uses the same callback class wrapped in ViewModelObserver with 2; only
            // the index decides which handler runs.
            secondaryFilterState.value.observe(viewLifecycleOwner, ViewModelObserver(2, FilterUpdateCallback(this@FiltersBottomSheetFragment, 1)))
            tertiaryFilterState.value.observe(viewLifecycleOwner, ViewModelObserver(2, FilterUpdateCallback(this@FiltersBottomSheetFragment, 2)))
            quaternaryFilterState.value.observe(viewLifecycleOwner, ViewModelObserver(2, FilterUpdateCallback(this@FiltersBottomSheetFragment, 3)))
        }

        with (browseModel) {
            updateShowButton("")
            // Uses the same experiment check as requestResultCount; when the experiment is off,
            // itemCountState is never observed here.
            val itemsCountVariant = experimentManager.getVariant(RemoteConfigType.APP_CM_ITEMSCOUNT)
            val itemsCountEnabled = if (itemsCountVariant != null) {
                AppUtils.matchesVariant(itemsCountVariant, "Enabled_Count")
            } else {
                false
            }
            if (itemsCountEnabled) {
                // Index 4 comes after the filter-state handlers, which use 0 to 3.
                itemCountState.observe(viewLifecycleOwner, ViewModelObserver(2, FilterUpdateCallback(this@FiltersBottomSheetFragment, 4)))
            }
        }

        with(binding!!) {
            // The listener indices follow the controls: pageClose 0, showFilterResults 1,
            // clearFilters 2, the days 3 and 4, the food types 5 to 8, and the diets 9 and 10.
            pageClose.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 0))

            showFilterResults.text = getString(R.string.Filters_show_results_button)
            showFilterResults.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 1))
            clearFilters.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 2))

            // Button states are set from the repository before any click listener is attached, so
            // the sheet opens showing the current filters.
            updateDayButtons(filtersModel.filterRepository.filters)
            collectionDayOptionToday.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 3))
            collectionDayOptionTomorrow.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 4))

            val initialCollectionTime = filtersModel.filterRepository.filters.collectionTime
            val rangeValues = initialCollectionTime.values
            // The description text and the slider thumbs both start from the stored collection
            // time.
            collectionTimeDescription.text = formatCollectionTime(initialCollectionTime)
            collectionTimePicker.values = rangeValues

            collectionTimePicker.apply {
                this.addOnSliderTouchListener(SliderTouchListener(this@FiltersBottomSheetFragment))
                // The change listener receives both the binding and the fragment; the touch
                // listener receives only the fragment.
                this.addOnChangeListener(SliderChangeListener(this@with, this@FiltersBottomSheetFragment))
            }

            updateFoodTypeButtons(filtersModel.filterRepository.filters)
            foodTypeOptionMeals.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 5))
            foodTypeOptionBread.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 6))
            foodTypeOptionGroceries.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 7))
            foodTypeOptionOther.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 8))

            updateDietButtons(filtersModel.filterRepository.filters)
            dietaryPrefsOptionVegetarian.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 9))
            dietaryPrefsOptionVegan.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 10))

            // Copies the sorting options of the saved filters into the current filters
            filtersModel.filterRepository.apply {
                this.filters.sortingPreference =
                    this.savedFilters.sortingPreference
                this.filters.sortingDirection =
                    this.savedFilters.sortingDirection
            }
        }

        // With no arguments, source stays null. onResume runs after onViewCreated, so its event
        // already sees this value.
        arguments?.let { source = it.getString("source") }
    }

    /**
     * An empty count gives the plain button label. Otherwise the count string is passed through
     * String.format on the count template, so "12" fills that template's placeholder.
     */
    fun updateShowButton(count: String) {
        val label = if (count.isEmpty()) {
            getString(R.string.Filters_show_results_button)
        } else {
            getString(R.string.Filters_show_results_count_button).format(count)
        }
        binding!!.showFilterResults.text = label
    }

    /**
     * A collection time without a value is shown as the all-day option; otherwise its toString()
     * is formatted into the between template.
     */
    fun formatCollectionTime(value: CollectionTime): String {
        if (!value.hasValue())
                return getString(R.string.filters_collection_time_all_day_option)
        return getString(R.string.filters_collection_time_between_option).format(value.toString())
    }

}

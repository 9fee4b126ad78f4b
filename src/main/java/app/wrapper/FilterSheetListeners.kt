package app.wrapper

import android.view.View
import androidx.lifecycle.Observer
import app.discover.FilterPreferences
import app.filters.CollectionTime
import app.filters.DayPreference
import app.filters.DietPreference
import app.filters.FoodTypePreference
import app.ui.binding.ContactUsBinding
import com.app.tgtg.activities.filter.FilterSelectorButtonView
import com.google.android.material.slider.RangeSlider

/** Shows the button as chosen or not. */
fun FilterSelectorButtonView.setFilterSelected(selected: Boolean) = updateSelectionStyle(selected)

/** Passes each new value of a live state to [callback]; [kind] names the screen (2 the filters sheet). */
class ViewModelObserver<T>(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val callback: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}

/**
 * Redraws one part of the filters sheet: 0 days, 1 pick-up time, 2 food types, 3 diets, 4 the
 * result count on the show button. Nothing is drawn once the sheet's view is gone.
 */
class FilterUpdateCallback(
    private val fragment: FiltersBottomSheetFragment,
    private val part: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (part) {
            0 -> (value as? FilterPreferences)?.let { fragment.updateDayButtons(it) }
            1 -> (value as? FilterPreferences)?.let {
                binding.collectionTimeDescription.text = fragment.formatCollectionTime(it.collectionTime)
                binding.collectionTimePicker.values = it.collectionTime.values
            }
            2 -> (value as? FilterPreferences)?.let { fragment.updateFoodTypeButtons(it) }
            3 -> (value as? FilterPreferences)?.let { fragment.updateDietButtons(it) }
            else -> fragment.updateShowButton(value?.toString() ?: "")
        }
    }
}

/**
 * Clicks of the filters sheet: 0 close, 1 show results, 2 clear, 3-4 days, 5-8 food types,
 * 9-10 diets.
 */
class FilterClickListener(
    private val fragment: FiltersBottomSheetFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.dismiss()
            1 -> {
                // The edited filters become the saved ones the lists load with; the browse list loads again.
                val repository = fragment.filtersModel.filterRepository
                repository.update(repository.filters)
                fragment.parentFragmentManager.fragments.filterIsInstance<app.browse.BrowseFragment>().filter { it.view != null }.forEach { it.reloadBrowse() }
                fragment.dismiss()
            }
            2 -> {
                // Everything but the sorting and the search text goes back to the defaults.
                val model = fragment.filtersModel
                val repository = model.filterRepository
                val current = repository.current
                repository.current = FilterPreferences(sortOrder = current.sortOrder, sortOption = current.sortOption, query = current.query)
                val cleared = repository.current
                model.primaryFilterState.value.l(cleared)
                model.secondaryFilterState.value.l(cleared)
                model.tertiaryFilterState.value.l(cleared)
                model.quaternaryFilterState.value.l(cleared)
                fragment.requestResultCount()
            }
            3 -> fragment.toggleDay(DayPreference.TODAY)
            4 -> fragment.toggleDay(DayPreference.TOMORROW)
            5 -> fragment.toggleFoodType(FoodTypePreference.MEAL)
            6 -> fragment.toggleFoodType(FoodTypePreference.BAKED_GOODS)
            7 -> fragment.toggleFoodType(FoodTypePreference.GROCERIES)
            8 -> fragment.toggleFoodType(FoodTypePreference.OTHER)
            9 -> fragment.toggleDiet(DietPreference.VEGETARIAN)
            else -> fragment.toggleDiet(DietPreference.VEGAN)
        }
    }
}

/** While the pick-up time slider moves, the label follows it and the filters keep the window. */
class SliderChangeListener(
    private val binding: ContactUsBinding,
    private val fragment: FiltersBottomSheetFragment,
) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val time = CollectionTime(ArrayList(slider.values))
        binding.collectionTimeDescription.text = fragment.formatCollectionTime(time)
        if (fromUser) {
            fragment.filtersModel.filterRepository.filters.collectionTime = time
        }
    }
}

/** When the user lets go of the pick-up time slider, the time filter is published and recounted. */
class SliderTouchListener(
    private val fragment: FiltersBottomSheetFragment,
) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) = Unit

    override fun onStopTrackingTouch(slider: RangeSlider) {
        val model = fragment.filtersModel
        val filters = model.filterRepository.filters
        filters.collectionTime = CollectionTime(ArrayList(slider.values))
        model.secondaryFilterState.value.l(filters)
        fragment.requestResultCount()
    }
}

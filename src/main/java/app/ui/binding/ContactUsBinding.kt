package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.activities.filter.FilterSelectorButtonView
import com.app.tgtg.util.FlowLayout
import com.google.android.material.slider.RangeSlider

/** The views of filters_bottom_sheet_fragment: days, pick-up time, food types, diets and the buttons. */
class ContactUsBinding(
    val root: CoordinatorLayout,
    val bottomNavLayout: ConstraintLayout,
    val clearFilters: TextView,
    val collectionDayContent: LinearLayout,
    val collectionDayOptionToday: FilterSelectorButtonView,
    val collectionDayOptionTomorrow: FilterSelectorButtonView,
    val collectionDayTitle: TextView,
    val collectionTimeDescription: TextView,
    val collectionTimePicker: RangeSlider,
    val collectionTimeTitle: TextView,
    val dietPreferencesContent: LinearLayout,
    val dietaryPrefsOptionVegan: FilterSelectorButtonView,
    val dietaryPrefsOptionVegetarian: FilterSelectorButtonView,
    val dietaryPrefsTitle: TextView,
    val filtersBottomSheet: ConstraintLayout,
    val foodTypeOptionBread: FilterSelectorButtonView,
    val foodTypeOptionGroceries: FilterSelectorButtonView,
    val foodTypeOptionMeals: FilterSelectorButtonView,
    val foodTypeOptionOther: FilterSelectorButtonView,
    val foodTypesContent: FlowLayout,
    val foodTypesTitle: TextView,
    val pageClose: ImageView,
    val pageTitle: TextView,
    val showFilterResults: Button,
    val soldOutTopStroke: View,
)

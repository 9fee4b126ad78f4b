/*
 * Shows each new slider value in the banner's text view, truncated to an Int and formatted by
 * LocationPickerView.formatValue.
 */
package app.locationpicker

import app.slider.SliderValueListener
import com.google.android.material.slider.Slider

internal class RangeSliderListener(
    private val fragment: LocationPickerView
) : SliderValueListener<Slider> {

    override fun onValueChange(rangeSlider: Slider, value: Float) {
        fragment.binding.banner.textView.text = LocationPickerView.formatValue(value.toInt())
    }
}

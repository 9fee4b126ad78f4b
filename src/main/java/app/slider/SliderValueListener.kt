package app.slider

import com.google.android.material.slider.Slider

/** A slider change listener that only needs the slider and its new value. */
interface SliderValueListener<S : Slider> : Slider.OnChangeListener {

    fun onValueChange(rangeSlider: S, value: Float)

    @Suppress("UNCHECKED_CAST")
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        onValueChange(slider as S, value)
    }
}

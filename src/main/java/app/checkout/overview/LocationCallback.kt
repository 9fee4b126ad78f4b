package app.checkout.overview

import com.app.tgtg.customview.DiscoverLocationView

/**
 * [default] 0 expects a String name; any other value expects a Long holding double bits.
 */
class LocationCallback(val index: DiscoverLocationView, val default: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(default){
            0 -> {
                index.updateLocationName(p1 as String)
            }
            else ->{
               // The value arrives as the raw bits of a double.
               index.updateDistance(java.lang.Double.longBitsToDouble(p1 as Long))
            }
        }
    }
}

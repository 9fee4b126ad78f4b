package mapfactory

import android.content.Context
import com.google.android.gms.maps.MapView

/** Creates the map views of the browse map. */
class MapViewFactory {
    fun create(context: Context): MapView = MapView(context)
}

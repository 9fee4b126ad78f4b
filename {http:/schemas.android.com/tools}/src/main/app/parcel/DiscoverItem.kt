package app.parcel

import android.os.Parcelable

/**
 * A row of a discover list: an item, or a marker row such as ParcelableFlag. Rows are parcelable
 * so the lists survive state saving.
 */
interface DiscoverItem : Parcelable {

    /**
     * True when the two rows would be shown the same way, so a list diff can keep the view.
     */
    fun displayedParametersAreEqual(o: Any): Boolean
}

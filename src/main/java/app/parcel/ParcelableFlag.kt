/*
 * Wraps a single boolean for parcelling: it is written as an int, 1 for true and 0 for false, and
 * read back as true for any nonzero int.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class ParcelableFlag(
    val enabled: Boolean
) : DiscoverItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enabled) 1 else 0)
    }

    /**
     * Uses data class equality, so two flags match when their enabled values are equal.
     */
    override fun displayedParametersAreEqual(o: Any): Boolean {
        return this == o
    }

    override fun hashCode(): Int {
        return Objects.hash(enabled)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFlag> = object : Parcelable.Creator<ParcelableFlag> {
            override fun createFromParcel(parcel: Parcel) = ParcelableFlag(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<ParcelableFlag>(size)
        }
    }

}

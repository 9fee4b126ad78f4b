package model

import android.os.Parcel
import android.os.Parcelable

/**
 * How a consent section's data is kept on the device: a text, shown after an icon tinted with a
 * colour. All three are resource ids.
 */
class CartItemCount(val colorRes: Int, val iconRes: Int, val textRes: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(colorRes)
        dest.writeInt(iconRes)
        dest.writeInt(textRes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartItemCount> {
            override fun createFromParcel(parcel: Parcel) = CartItemCount(parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CartItemCount>(size)
        }
    }
}

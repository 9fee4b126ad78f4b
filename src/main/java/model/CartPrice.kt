package model

import android.os.Parcel
import android.os.Parcelable

/** A label and its value (both string resources), shown as one bullet: the label in bold. */
class CartPrice(val labelRes: Int, val valueRes: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(labelRes)
        dest.writeInt(valueRes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartPrice> {
            override fun createFromParcel(parcel: Parcel) = CartPrice(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CartPrice>(size)
        }
    }
}

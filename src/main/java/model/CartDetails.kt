package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One section of a consent detail page: its label, then the optional parts shown below it in this
 * order: how data is stored, bullet texts, the outside services and the label/value pairs.
 */
class CartDetails(
    val labelRes: Int,
    val itemCount: CartItemCount?,
    val bulletRes: List<Int>?,
    val lines: List<CartLine>?,
    val prices: List<CartPrice>?,
) : Parcelable {

    override fun describeContents() = 0

    // Each optional part is written behind a 0/1 presence marker; lists as a count and their
    // elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(labelRes)
        if (itemCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemCount.writeToParcel(dest, flags)
        }
        if (bulletRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bulletRes.size)
            bulletRes.forEach { dest.writeInt(it) }
        }
        if (lines == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lines.size)
            lines.forEach { it.writeToParcel(dest, flags) }
        }
        if (prices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prices.size)
            prices.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartDetails> {
            override fun createFromParcel(parcel: Parcel) = CartDetails(
                labelRes = parcel.readInt(),
                itemCount = if (parcel.readInt() == 0) null else CartItemCount.CREATOR.createFromParcel(parcel),
                bulletRes = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
                lines = if (parcel.readInt() == 0) null else List(parcel.readInt()) { CartLine.CREATOR.createFromParcel(parcel) },
                prices = if (parcel.readInt() == 0) null else List(parcel.readInt()) { CartPrice.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int) = arrayOfNulls<CartDetails>(size)
        }
    }
}

package consentdetails

import android.os.Parcel
import android.os.Parcelable
import model.CartDetails

/**
 * What the consent detail screen shows: a title, a heading, then the sections. The texts are
 * string resources; the id names the consent category.
 */
class Details(
    val id: String,
    val title: Int,
    val headerRes: Int,
    val details: List<CartDetails>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(title)
        dest.writeInt(headerRes)
        dest.writeInt(details.size)
        details.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Details> {
            override fun createFromParcel(parcel: Parcel) = Details(
                id = parcel.readString() ?: "",
                title = parcel.readInt(),
                headerRes = parcel.readInt(),
                details = List(parcel.readInt()) { CartDetails.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int) = arrayOfNulls<Details>(size)
        }
    }
}

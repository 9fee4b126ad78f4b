package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One outside service that receives data: its name, purpose, privacy policy link, how long the
 * data is kept, the name of what it stores and who provides it. All but the link are string
 * resources; a service without a provider has null there.
 */
class CartLine(
    val serviceRes: Int,
    val purposeRes: Int,
    val privacyPolicy: String,
    val expiryRes: Int,
    val nameRes: Int,
    val providerRes: Int?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serviceRes)
        dest.writeInt(purposeRes)
        dest.writeString(privacyPolicy)
        dest.writeInt(expiryRes)
        dest.writeInt(nameRes)
        if (providerRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(providerRes)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartLine> {
            override fun createFromParcel(parcel: Parcel) = CartLine(
                serviceRes = parcel.readInt(),
                purposeRes = parcel.readInt(),
                privacyPolicy = parcel.readString() ?: "",
                expiryRes = parcel.readInt(),
                nameRes = parcel.readInt(),
                providerRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CartLine>(size)
        }
    }
}

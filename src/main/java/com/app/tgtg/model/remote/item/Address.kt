/*
 * Holds a postal address decoded from JSON and passes it between Android components as a
 * Parcelable. writeToParcel and the Creator must use one shared field order, and that order
 * differs from the constructor's because the postal code comes before the county. Two derived
 * getters give the street line and a country that cannot be null, falling back to a PickupCountry
 * with both fields null.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Address(
    @SerialName("address_line") val addressLine: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("country") val country: PickupCountry? = null,
    @SerialName("county") val county: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    @SerialName("state_or_province") val stateOrProvince: String? = null,
) : Parcelable {

    /** The street line of the address, as map links name it. */
    val streetAddress: String? get() = addressLine

    /** The country the address is in, under the name pickup code reads it by. */
    val pickupCountry: PickupCountry get() = country ?: PickupCountry()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine)
        parcel.writeString(city)
        // Written as a nested Parcelable with its class name, so a null country is read back as
        // null.
        parcel.writeParcelable(country, flags)
        // The postal code goes before the county here and in createFromParcel. If only one side
        // were reordered, each value would land in the other field.
        parcel.writeString(postalCode)
        parcel.writeString(county)
        parcel.writeString(stateOrProvince)
    }

    class Creator : Parcelable.Creator<Address> {
        /**
         * Suppresses the deprecation warning on the untyped readParcelable(ClassLoader) call
         * below.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): Address = Address(
            addressLine = parcel.readString(),
            city = parcel.readString(),
            country = parcel.readParcelable(PickupCountry::class.java.classLoader),
            postalCode = parcel.readString(),
            county = parcel.readString(),
            stateOrProvince = parcel.readString(),
        )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}

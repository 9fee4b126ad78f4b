package com.app.tgtg.model.remote.profile.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved
import com.app.tgtg.model.remote.profile.ProfilePageOrders
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ProfilePageResponse(
    var orders: ProfilePageOrders? = null,
    @SerialName("co2e_saved")
    var dranoNia: ProfilePageCO2Saved? = null,
    @SerialName("money_saved")
    var moneySaved: Price? = null,
    ) : Parcelable {
    /**
     * A zero flag means nothing else was written for that field, so it stays null and the next
     * read starts at the next field's flag.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            ProfilePageOrders.CREATOR.createFromParcel(parcel)
        } else {
            null
        },

        if (parcel.readInt() != 0) {
            ProfilePageCO2Saved.CREATOR.createFromParcel(parcel)
        } else {
            null
        },

        if (parcel.readInt() != 0) {
            Price.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    companion object {
        // Keys the model doesn't declare are skipped instead of making decoding fail.
        private val json = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePageResponse> =
            object : Parcelable.Creator<ProfilePageResponse> {
                override fun createFromParcel(parcel: Parcel): ProfilePageResponse {
                    return ProfilePageResponse(parcel)
                }

                override fun newArray(size: Int): Array<ProfilePageResponse?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun fromJson(s: String): ProfilePageResponse = json.decodeFromString(serializer(), s)
    }

    // Encodes with the default Json configuration, not the lenient one used by fromJson
    fun toJson(): String = Json.encodeToString(serializer(), this)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a presence int (0 for null, 1 for present) followed by its own
     * data, in the order orders, dranoNia, moneySaved. The private constructor reads in that same
     * order, so changing either side breaks unparceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (orders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orders?.writeToParcel(out, flags)
        }

        if (dranoNia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dranoNia?.writeToParcel(out, flags)
        }

        if (moneySaved == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            moneySaved?.writeToParcel(out, flags)
        }
    }
}

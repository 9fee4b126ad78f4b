/*
 * Carries the badge banner payload, decoded from JSON and passed between Android components as a
 * Parcelable. The parcel layout is the timestamp string, then each nested badge behind an int
 * presence flag, and CREATOR reads them back in that same order.
 */
package com.app.tgtg.model.remote.badge.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UserBadgeBannerDetailsResponse(
    @SerialName("earning_start_at_utc")
    var achievedAt: String? = null,
    @SerialName("latest_achieved_badge")
    var latestAchievedBadge: UserBadgeBannerDetail? = null,
    @SerialName("latest_in_progress_badge")
    var latestInProgressBadge: UserBadgeBannerDetail? = null,
) : Parcelable {

    // Encodes with the default Json instance, not the lenient one used for decoding
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        // Unknown keys in incoming JSON are skipped instead of making decoding throw.
        private val json =  Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(s: String): UserBadgeBannerDetailsResponse =
            json.decodeFromString(serializer(), s)

        @JvmField
        val CREATOR: Parcelable.Creator<UserBadgeBannerDetailsResponse> =
            object : Parcelable.Creator<UserBadgeBannerDetailsResponse> {
                override fun createFromParcel(parcel: Parcel): UserBadgeBannerDetailsResponse {
                    // Reads must follow writeToParcel's order exactly, or later fields are read
                    // from the wrong bytes; a flag of 0 means null, any other value means the
                    // badge's fields follow.
                    return UserBadgeBannerDetailsResponse(
                        achievedAt = parcel.readString(),
                        latestAchievedBadge = if (parcel.readInt() == 0) null else UserBadgeBannerDetail.CREATOR.createFromParcel(parcel),
                        latestInProgressBadge = if (parcel.readInt() == 0) null else UserBadgeBannerDetail.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<UserBadgeBannerDetailsResponse?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(achievedAt)

        // A present badge writes 1 and then its own fields, while null writes only 0.
        latestAchievedBadge?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        latestInProgressBadge?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}

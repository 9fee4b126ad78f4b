/*
 * Models a user's badge banner that arrives as JSON and can be passed between Android components
 * as a Parcelable. JSON is decoded with a Json instance that ignores unknown keys and is encoded
 * with the default configuration. The Parcel form writes the fields in a fixed order and puts an
 * int flag before each nullable field, so createFromParcel must read them in exactly the same
 * order.
 */
package com.app.tgtg.model.remote.badge.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.badge.BadgeProgress
import com.app.tgtg.model.remote.badge.BadgeUserStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UserBadgeBannerDetail(
    @SerialName("user_badge_id")
    var badgeId: Int,
    @SerialName("image_url")
    var imageUrl: String,
    @SerialName("user_badge_user_status")
    var userBadgeStatus: String,
    @SerialName("mobile_user_badge_progress")
    var progress: BadgeProgress? = null,
    @SerialName("total_achieved_badges")
    var totalBadges: Int? = null
) : Parcelable {
    /**
     * Computed on each access; valueOf throws IllegalArgumentException unless the stored string
     * exactly matches an enum constant name, case included.
     */
    val badgeUserStatus: BadgeUserStatus
        get() =  BadgeUserStatus.valueOf(userBadgeStatus)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badgeId)
        parcel.writeString(imageUrl)
        parcel.writeString(userBadgeStatus)

        // Writes a 0 for null, or a 1 followed by the progress object's own parcel data; the
        // reader uses this flag to decide whether to read a BadgeProgress.
        progress.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        // Same flag scheme: null writes a single 0, while a value of 5 writes 1 then 5.
        totalBadges.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Encodes with the default Json configuration, not the lenient decoder below
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBadgeBannerDetail> = object : Parcelable.Creator<UserBadgeBannerDetail> {
            override fun createFromParcel(p: Parcel): UserBadgeBannerDetail {
                // readString()!! throws NullPointerException if a null string was read.
                return UserBadgeBannerDetail(
                    badgeId = p.readInt(),
                    imageUrl = p.readString()!!,
                    userBadgeStatus = p.readString()!!,
                    progress = if (p.readInt() == 0) null else BadgeProgress.CREATOR.createFromParcel(p),
                    totalBadges = if (p.readInt() == 0) null else p.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserBadgeBannerDetail?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Unknown JSON keys are skipped rather than failing the decode; missing progress or total
         * fields fall back to null.
         */
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(s: String): UserBadgeBannerDetail {
            return json.decodeFromString(serializer(), s)
        }
    }
}

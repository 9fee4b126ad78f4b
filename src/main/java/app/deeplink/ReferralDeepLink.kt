/*
 * Represents the "me/referral" deep link as one shared instance, routed to
 * DeepLinkActions.OPEN_INVITE_FRIENDS.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

public object ReferralDeepLink : DeepLink() {
    @JvmField
    public val CREATOR: Parcelable.Creator<ReferralDeepLink> = DeepLinkCreator(0) as Parcelable.Creator<ReferralDeepLink>

    override fun getRouter(): Function1<*, *> = DeepLinkActions.OPEN_INVITE_FRIENDS

    override val path: String get() = "me/referral"

    override fun equals(
        other: Any?,
    ): Boolean = this === other || other is ReferralDeepLink

    override fun hashCode(): Int = 2030748729

    override fun toString(): String = "ReferralDeepLink"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Writes one placeholder int, which DeepLinkCreator kind 0 reads and drops before
        // returning this same instance.
        out.writeInt(1)
    }
}

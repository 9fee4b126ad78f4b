/*
 * Represents the "delivery" deep link as one shared instance that routes through
 * NavigationLambda.OPEN_MANUFACTURER. Its parcel form is a single int, and its CREATOR is a
 * DeepLinkParcelCreator with kind 6.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.NavigationLambda

public object DeliveryDeepLink : DeepLink() {
    @JvmField
    public val CREATOR: Parcelable.Creator<DeliveryDeepLink> = DeepLinkParcelCreator(6) as Parcelable.Creator<DeliveryDeepLink>

    override fun getRouter(): Function1<*, *> = NavigationLambda.OPEN_MANUFACTURER

    override val path: String get() = "delivery"

    override fun equals(
        other: Any?,
    ): Boolean = this === other || other is DeliveryDeepLink

    /**
     * A fixed hash keeps hashing consistent with equals, which accepts any DeliveryDeepLink.
     */
    override fun hashCode(): Int = 2010324368

    override fun toString(): String = "DeliveryDeepLink"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(1)
    }
}

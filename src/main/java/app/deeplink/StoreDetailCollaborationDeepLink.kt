/*
 * Carries the store id for the "store/collaboration" link. Its parcel form is that single string,
 * which DeepLinkCreator kind 2 reads back.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

public data class StoreDetailCollaborationDeepLink(
    public val storeId: String,
) : DeepLink() {
    override fun getRouter(): Function1<*, *> = ActionHandler(11, this)

    override val path: String get() = "store/collaboration"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // This must stay the only value written, because kind 2 reads exactly one string.
        out.writeString(storeId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<StoreDetailCollaborationDeepLink> = DeepLinkCreator(2) as Parcelable.Creator<StoreDetailCollaborationDeepLink>
    }
}

/*
 * Carries the "me/settings/notifications" link's view name and optional query map. It writes them
 * in the exact layout that DeepLinkCreator kind 1 reads back.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

public data class SettingsDeepLink(
    public val view: String,
    public val deeplinkParametersMap: HashMap<String, String>?,
) : DeepLink() {
    override fun getRouter(): Function1<*, *> = ActionHandler(10, this)

    override val path: String get() = "me/settings/notifications"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(view)
        // A 0 marker stands for a null map. Otherwise 1, the size and each pair follow, so an
        // empty map reads back as empty, not null.
        when(deeplinkParametersMap) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deeplinkParametersMap.size)
                deeplinkParametersMap.forEach {
                    out.writeString(it.key)
                    out.writeString(it.value)
                }
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SettingsDeepLink> = DeepLinkCreator(1) as Parcelable.Creator<SettingsDeepLink>
    }
}

package widgetupdate

import android.os.Parcel
import android.os.Parcelable
import app.deeplink.DeepLinkCreator
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem

/**
 * What a home-screen favourites widget shows, as the widget updaters pick it: the favourites
 * themselves, or one of the fixed states (none cached, signed out, business mode, no favourites,
 * ...). Each is a Parcelable read back by [DeepLinkCreator] (kinds 15 to 22).
 */
sealed class HomeWidgetState : Parcelable {
    override fun describeContents(): Int = 0

    // The fixed states carry nothing: they write one int, which their creator reads and drops.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}

/** The favourites to show, with the server time they were fetched at. */
data class FavouriteWidgetPayload(
    val currentTime: String?,
    val items: List<FavouriteWidgetItem>?,
) : HomeWidgetState() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentTime)
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<FavouriteWidgetPayload> = DeepLinkCreator(15) as Parcelable.Creator<FavouriteWidgetPayload>
    }
}

/** Offline and nothing cached. */
object HomeWidgetEmpty : HomeWidgetState() {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<HomeWidgetEmpty> = DeepLinkCreator(16) as Parcelable.Creator<HomeWidgetEmpty>
}

object HomeWidgetPromo : HomeWidgetState() {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<HomeWidgetPromo> = DeepLinkCreator(17) as Parcelable.Creator<HomeWidgetPromo>
}

/** The app is in business mode. */
object HomeWidgetBanner : HomeWidgetState() {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<HomeWidgetBanner> = DeepLinkCreator(18) as Parcelable.Creator<HomeWidgetBanner>
}

/** The user has no favourites. */
object HomeWidgetList : HomeWidgetState() {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<HomeWidgetList> = DeepLinkCreator(19) as Parcelable.Creator<HomeWidgetList>
}

object HomeWidgetGrid : HomeWidgetState() {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<HomeWidgetGrid> = DeepLinkCreator(20) as Parcelable.Creator<HomeWidgetGrid>
}

/** No signed-in user. */
object HomeWidgetFooter : HomeWidgetState() {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<HomeWidgetFooter> = DeepLinkCreator(21) as Parcelable.Creator<HomeWidgetFooter>
}

/** The favourites could not be loaded. */
object HomeWidgetError : HomeWidgetState()

/** Favourites exist but none has anything to show; [title] is the line shown instead. */
data class HomeWidgetTitle(val title: String?) : HomeWidgetState() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<HomeWidgetTitle> = DeepLinkCreator(22) as Parcelable.Creator<HomeWidgetTitle>
    }
}

package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item shown to the user, kept in the "impressions" table until the tracker sends it.
 * [id] is the row id SQLite assigns (0 until stored).
 */
@Serializable
data class Impression(
    @SerialName("session_id") var sessionId: String,
    @SerialName("time_stamp_utc") val timeStampUtc: String,
    @SerialName("time_stamp_local") val timeStampLocal: String,
    @SerialName("item_id") val itemId: String,
    @SerialName("context_type") val contextType: String,
    @SerialName("item_stock") val itemStock: Int,
    @SerialName("discover_bucket_id") val discoverBucketId: String? = null,
    @SerialName("item_position_horizontal") val itemPositionHorizontal: Int? = null,
    @SerialName("item_position_vertical") val itemPositionVertical: Int? = null,
    @SerialName("cover_picture_id") val coverPictureId: String? = null,
    @SerialName("logo_picture_id") val logoPictureId: String? = null,
    @SerialName("deeplink_id") val deeplinkId: String? = null,
    @SerialName("platform") val platform: String? = null,
    @SerialName("version") val version: String? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("id") var id: Long = 0,
) {
    /** An impression whose context type is the item scope it was seen in, stored by its name. */
    constructor(
        sessionId: String, timeStampUtc: String, timeStampLocal: String, itemId: String, contextType: app.impression.ItemScope,
        itemStock: Int, discoverBucketId: String?, itemPositionHorizontal: Int?, itemPositionVertical: Int?,
        coverPictureId: String?, logoPictureId: String?, deeplinkId: String?, platform: String?, version: String?, storeName: String?,
    ) : this(
        sessionId, timeStampUtc, timeStampLocal, itemId, contextType.name, itemStock, discoverBucketId, itemPositionHorizontal,
        itemPositionVertical, coverPictureId, logoPictureId, deeplinkId, platform, version, storeName,
    )

    /** When and in which time zone it was seen, as the tracking event carries them. */
    val time: String get() = timeStampUtc
    val timeZone: String get() = java.util.TimeZone.getDefault().id
}

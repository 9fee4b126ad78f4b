package app.util

import android.widget.ImageView
import util.ViewUtils

/** True for null and for "". */
fun String?.isEmptyOrNull(): Boolean = this == null || this.isEmpty()

/** Loads this url as a store cover picture into [imageView]. */
fun String?.loadCoverImage(imageView: ImageView) = ViewUtils.loadCoverImage(this, imageView)

/** Loads this url as a store logo into [imageView]. */
fun String?.loadLogoImage(imageView: ImageView) = ViewUtils.loadLogoImage(this, imageView)

/** A distance in km as the user reads it ("1.2 km" or "0.7 mi"); an unknown distance reads as 0. */
fun Double?.formatDistance(): String = ViewExtensions.formatDistance(this ?: 0.0)

/** A distance in km as the user reads it ("1.2 km" or "0.7 mi"); no distance reads as 0. */
@JvmName("formatDistanceKm")
fun formatDistance(distanceKm: Double?): String = distanceKm.formatDistance()

package intents

import android.graphics.drawable.Drawable

/**
 * An app screen that accepts the image share: its [icon] and [label] as the launcher shows them,
 * and [activityName], the class name that tells the story and feed screens apart.
 */
data class ShareTarget(
    val icon: Drawable,
    val label: String,
    val activityName: String,
)

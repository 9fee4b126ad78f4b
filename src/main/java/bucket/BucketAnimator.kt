package bucket

/**
 * Slides the browse bucket button as the carousel scrolls. The scroll bounds are shared by every
 * bucket of the screen, so they live in the companion; 0 means "not measured yet".
 */
class BucketAnimator {
    companion object {
        @JvmStatic
        var currentPosition = 0

        @JvmStatic
        var minPosition = 0

        @JvmStatic
        var maxPosition = 0

        @JvmStatic
        var dpOffset = 0

        /**
         * Brings the bucket header's right edge to [position], between [maxPosition] (narrowest) and [minPosition]
         * (widest): the header's width follows it, its body fades and its title and browse label slide back by up
         * to [dpOffset] as it narrows, and its line follows the width; [endAction] runs once the header is there.
         */
        @JvmStatic
        fun animate(
            position: Int,
            bucketButton: android.view.View,
            bucketBody: android.view.View,
            button: android.view.View,
            bucketTitle: android.view.View,
            helperLine: android.view.View,
            endAction: Runnable?,
        ) {
            val span = (minPosition - maxPosition).coerceAtLeast(1)
            val open = ((position - maxPosition).toFloat() / span).coerceIn(0f, 1f)
            bucketButton.layoutParams = bucketButton.layoutParams.apply { width = (position - bucketButton.left).coerceAtLeast(0) }
            bucketBody.animate().alpha(0.5f + open / 2).setDuration(DURATION_MS)
            button.animate().translationX(-dpOffset * (1 - open)).setDuration(DURATION_MS)
            bucketTitle.animate().translationX(-dpOffset * (1 - open)).setDuration(DURATION_MS)
            helperLine.animate().scaleX(0.5f + open / 2).setDuration(DURATION_MS)
                .withEndAction { endAction?.run() }
        }

        private const val DURATION_MS = 150L
    }
}

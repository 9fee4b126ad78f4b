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
    }
}

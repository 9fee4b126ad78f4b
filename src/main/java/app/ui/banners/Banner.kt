package app.ui.banners

import app.ui.binding.MainViewBinding

/**
 * A banner or popup drawn into the main screen's view. The dispatcher speaks the first set of
 * members (prepare, hideBanner, isVisible, isCancelable, dismiss); a banner may instead override
 * the second set (initView, dismissView, isEnabled, isDismissible, disable), which the first set
 * falls back to.
 */
abstract class Banner {

    abstract fun getType(): BannerType

    /** Draws the banner into the main view. */
    open fun prepare(mainViewBinding: MainViewBinding) = initView(mainViewBinding)

    /** Removes the banner from the main view. */
    open fun hideBanner(mainViewBinding: MainViewBinding) = dismissView(mainViewBinding)

    /** False once the banner has been dismissed: it is then dropped from the queue. */
    open fun isVisible(): Boolean = isEnabled()

    /** Whether the user may close the banner. */
    open fun isCancelable(): Boolean = isDismissible()

    /** Marks the banner as done; it is not shown again. */
    open fun dismiss() = disable()

    open fun initView(mainViewBinding: MainViewBinding) {}

    open fun dismissView(mainViewBinding: MainViewBinding) {}

    open fun isEnabled(): Boolean = true

    open fun isDismissible(): Boolean = false

    open fun disable() {}
}

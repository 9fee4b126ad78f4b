package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens a bucket of items by its filler type. */
@Parcelize
data class BrowseBucketDeepLink(val fillerType: String) : DeepLink() {

    override val path: String
        get() = "bucket"

    override fun getRouter(): Function1<*, *> = ui.bridge.ActionLambda(24, this)
}

package app.ui.lazy

/** A holder of the value in effect now, which its disposal clears. */
class BannerType {
    @JvmField
    var current: Any? = null
}

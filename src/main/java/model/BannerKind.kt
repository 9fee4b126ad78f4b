package model

/** The kinds of banner a screen can show; the profile page shows the loyalty card one. */
enum class BannerKind {
    LOYALTY_CARD,
}

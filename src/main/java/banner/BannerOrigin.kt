package banner

/** The page a banner is shown on. */
enum class BannerOrigin { BADGES, DISCOVER }

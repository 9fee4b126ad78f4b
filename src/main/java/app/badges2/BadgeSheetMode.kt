package app.badges2

/** Where the badges info sheet is opened: from Discover, with a button that closes it, or from the badges page. */
enum class BadgeSheetMode { DISCOVER, BADGES }

package app.seltaria.tracking

/** What a tap on a flash-sale card asked for: its favourite heart, or the way to its store. */
enum class CardAction { Favorite, Direction }

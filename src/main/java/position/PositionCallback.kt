package position

/**
 * Something that reports a position to a callback and remembers the last position it reported
 * (see app.discover.PositionCallbackHolder).
 */
interface PositionCallback

package wb

/** A listener of an order's new rating, under its minified name: it is handed the stars chosen. */
typealias c0_2 = (Any?) -> Any?

package app.sorting

/** [IndexedComparator] under the name the contact form's order list uses (kind 11). */
typealias OrderComparator = IndexedComparator

package app.holder

/**
 * Data-class equality compares both fields, so generations of one workSpecId are distinct map
 * keys.
 */
data class WorkGenerationalId(val workSpecId: String, val generation: Int)

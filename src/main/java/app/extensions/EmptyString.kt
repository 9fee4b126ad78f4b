package app.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True for a null or empty value, and for the text "null" that a missing value turns into once it
 * has been written out as a string.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNullOrEmptyString(): Boolean {
    contract { returns(false) implies (this@isNullOrEmptyString != null) }
    return this == null || this.isEmpty() || this == "null"
}

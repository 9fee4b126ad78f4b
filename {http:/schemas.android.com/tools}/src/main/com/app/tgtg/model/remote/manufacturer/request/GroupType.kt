package com.app.tgtg.model.remote.manufacturer.request

/**
 * With a single constant, every GroupType value is LIST.
 */
enum class GroupType {
    LIST
}

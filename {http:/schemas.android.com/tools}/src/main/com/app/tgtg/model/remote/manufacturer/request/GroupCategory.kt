package com.app.tgtg.model.remote.manufacturer.request

/**
 * These constants are PascalCase, unlike the other enums, and name() returns them exactly as
 * written.
 */
enum class GroupCategory {
    ManufacturerSearchGroupList,
    ManufacturerSearchGroupBox,
    ManufacturerSearchGroupFill
}

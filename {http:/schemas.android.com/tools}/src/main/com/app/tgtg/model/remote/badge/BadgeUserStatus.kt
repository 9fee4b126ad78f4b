package com.app.tgtg.model.remote.badge

enum class BadgeUserStatus {
    ACCOMPLISHED,
    IN_PROGRESS
}

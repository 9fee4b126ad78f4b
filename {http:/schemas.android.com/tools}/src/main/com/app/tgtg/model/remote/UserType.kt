package com.app.tgtg.model.remote

/**
 * The kind of account (user_type of the user settings): a consumer or a business.
 */
enum class UserType {
    USER,
    BUSINESS,
}

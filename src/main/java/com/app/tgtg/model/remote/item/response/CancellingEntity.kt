/*
 * Defines four fixed constants: ADMIN, CONSUMER, STORE and USER.
 */
package com.app.tgtg.model.remote.item.response

enum class CancellingEntity {
    ADMIN,
    CONSUMER,
    STORE,
    USER
}

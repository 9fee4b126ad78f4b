package com.app.tgtg.model.remote.brief

/**
 * What changed about an order since the user last saw it, driving the "order changed" popups.
 * Stored by name in brieforder.changeState (BriefOrderDao.stateToString).
 */
enum class BriefOrderChangeState {
    NO_CHANGE,
    TIME_CHANGED,
    CANCELLED,
    DELEGATE_ACCEPTED,
    DELEGATED_RETURNED,
    DELEGATED_CANCELLED,
    DELEGATED_TIME_RETURNED,
    DELEGATED_FULFILLED,
}

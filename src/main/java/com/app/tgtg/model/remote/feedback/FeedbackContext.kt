package com.app.tgtg.model.remote.feedback

/** Where a feedback button asks for feedback; DEFAULT unless a screen says otherwise. */
enum class FeedbackContext {
    DEFAULT,
}

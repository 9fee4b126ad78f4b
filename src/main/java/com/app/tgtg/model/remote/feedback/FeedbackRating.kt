package com.app.tgtg.model.remote.feedback

/** The face a user picks on a feedback button; NONE before a pick. */
enum class FeedbackRating {
    SAD,
    NEUTRAL,
    HAPPY,
    NONE,
}

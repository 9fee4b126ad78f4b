package com.app.tgtg.activities.postpurchase.phone

/**
 * What the phone prompt screen shows (events) and what it answers (results).
 */
interface PhonePromptContract {
    sealed class Event {
        /** The number entered is not a valid phone number. */
        object InvalidInput : Event()

        /** Removes the error shown under the input. */
        object ClearError : Event()
    }

    sealed class Result {
        data class Confirm(val phoneNumber: String) : Result()

        object Cancelled : Result()
    }
}

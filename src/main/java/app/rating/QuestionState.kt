package app.rating

/** What a rating question page is handed beside its index: the focus requester that its input fields take. */
typealias QuestionState = androidx.compose.ui.focus.FocusRequester

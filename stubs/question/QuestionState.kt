// The name a rating question's focus is held under (question.QuestionState): Compose UI's FocusRequester.
package question

typealias QuestionState = androidx.compose.ui.focus.FocusRequester

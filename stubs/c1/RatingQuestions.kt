// The minified focus requester c1.l_2 that the rating questions screen hands each question page: Compose's own.
package c1

typealias l_2 = androidx.compose.ui.focus.FocusRequester

package callbacks

/** A demographics question's callbacks (kind 21 closes the questions) are app.ui3.DispatchLambda's. */
typealias QuestionCallback = app.ui3.DispatchLambda

package ratingtypes

/** The kinds of the questions pager's pages, in the order the screen numbers its answers: the questionnaire's steps. */
typealias QuestionKind = questions.RatingQuestion

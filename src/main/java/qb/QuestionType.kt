package qb

import questions.RatingQuestion

/** The kinds of the questionnaire's pages as the rating coroutines name them: the steps of [RatingQuestion]. */
object QuestionType {
    @JvmField
    val HOW_MUCH_SPENT: RatingQuestion = RatingQuestion.HOW_MUCH_SPENT
}

package c1

/** Told when the questions pager shows the how-much-spent question (its input then takes the focus). */
fun interface HowMuchSpentCallback {
    fun onQuestionShown()
}

package helpdesk

import app.data2.UserRepository
import app.ui2.ExperimentManager
import com.app.tgtg.R

/**
 * The help center's questions and answers; which ones apply depends on the signed-in user and the
 * experiments they are in.
 */
class HelpCenterContent(
    val userRepository: UserRepository,
    val experimentManager: ExperimentManager,
) {

    /** The general question about an order, offered from the manufacturer order screen. */
    fun orderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        questionTxt = R.string.helpdesk_question_order,
        answerTxt = listOf(R.string.helpdesk_answer_order),
        titleTxt = R.string.helpdesk_topic_my_order,
        trackingValue = "order",
    )

    /** The question how the app works, offered from the item screen's info popup. */
    fun howDoesItWorkQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        questionTxt = R.string.helpdesk_question_how_does_it_work,
        answerTxt = listOf(R.string.helpdesk_answer_how_does_it_work),
        titleTxt = R.string.helpdesk_topic_how_does_it_work,
        trackingValue = "how_does_it_work",
    )

    /** The FAQ question about dynamic prices, opened from the Discover dynamic pricing card. */
    fun faqQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        questionTxt = R.string.helpdesk_question_dynamic_pricing,
        answerTxt = listOf(R.string.helpdesk_answer_dynamic_pricing),
        titleTxt = R.string.helpdesk_topic_how_does_it_work,
        trackingValue = "dynamic_pricing",
    )

    // The order questions of the order screen's help section, in the order they are listed.
    val CONTACT_US_WHERE_IS_MY_FOOD: HelpDeskQuestion
        get() = orderTopic(R.string.helpdesk_question_where_is_my_food, R.string.helpdesk_answer_where_is_my_food, "where_is_my_food")

    val CONTACT_US_DELIVERY_NOT_ARRIVED: HelpDeskQuestion
        get() = orderTopic(R.string.helpdesk_question_delivery_not_arrived, R.string.helpdesk_answer_delivery_not_arrived, "delivery_not_arrived")

    val CONTACT_US_ALLERGIES_ORDER: HelpDeskQuestion
        get() = orderTopic(R.string.helpdesk_question_allergies_order, R.string.helpdesk_answer_allergies_order, "allergies_order")

    val CONTACT_US_MISSING_PARTS_ORDER: HelpDeskQuestion
        get() = orderTopic(R.string.helpdesk_question_missing_parts_order, R.string.helpdesk_answer_missing_parts_order, "missing_parts_order")

    val CONTACT_US_COLLECT_ORDER: HelpDeskQuestion
        get() = orderTopic(R.string.helpdesk_question_collect_order, R.string.helpdesk_answer_collect_order, "collect_order")

    val CONTACT_US_ORDER_CLAIM: HelpDeskQuestion
        get() = orderTopic(R.string.helpdesk_question_order_claim, R.string.helpdesk_answer_order_claim, "order_claim")

    val CONTACT_US_COMMUNICATE_WITH_STORE: HelpDeskQuestion
        get() = orderTopic(R.string.helpdesk_question_communicate_with_store, R.string.helpdesk_answer_communicate_with_store, "communicate_with_store")

    /** The sections the help centre opens with: how the app works, and help with an order. */
    fun sections(): List<HelpCenterRequest> = listOf(
        HelpCenterRequest(R.string.helpdesk_topic_how_does_it_work, HelpCenterCategory.FAQ, listOf(howDoesItWorkQuestion(), faqQuestion()), null),
        HelpCenterRequest(
            R.string.helpdesk_topic_my_order, HelpCenterCategory.ORDER,
            listOf(
                orderQuestion(), CONTACT_US_WHERE_IS_MY_FOOD, CONTACT_US_DELIVERY_NOT_ARRIVED, CONTACT_US_ALLERGIES_ORDER,
                CONTACT_US_MISSING_PARTS_ORDER, CONTACT_US_COLLECT_ORDER, CONTACT_US_ORDER_CLAIM, CONTACT_US_COMMUNICATE_WITH_STORE,
            ),
            null,
        ),
    )

    private fun orderTopic(question: Int, answer: Int, tracking: String) = HelpDeskQuestion(
        questionTxt = question,
        answerTxt = listOf(answer),
        titleTxt = R.string.helpdesk_topic_my_order,
        trackingValue = tracking,
    )
}

/*
 * Splits FreshnessState's six reasons into two lists of three, one for the content question and
 * one for the service question.
 */
package reasons

/** The reasons each low-rating question offers. */
object DeepLinkHandlerFunction {
    val contentReasons = listOf(FreshnessState.CONTENT_NOT_FRESH, FreshnessState.CONTENT_TOO_LITTLE, FreshnessState.CONTENT_NOT_AS_EXPECTED)
    val serviceReasons = listOf(FreshnessState.SERVICE_UNFRIENDLY, FreshnessState.SERVICE_WAITING_TIME, FreshnessState.SERVICE_NOT_READY)
}

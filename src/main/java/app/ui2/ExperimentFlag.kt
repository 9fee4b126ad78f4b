package app.ui2

/**
 * The experiments the app knows; [key] is the experiment's name as the backend sends it.
 */
enum class ExperimentFlag {
    APP_CC_QUANTIFY_FOOTFALL,
    APP_CE_APP_PROFILE_PAGE,
    APP_CM_FACEBOOK_EVENTS,
    APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE,
    APP_TRK_CE_NEW_STORE_SIGNUP,
    APP_TRK_CE_PUSHNOTIFICATIONSETTINGS,
    APP_TRK_CM_DISCOUNT_PERCENTAGE_ON_ITEMS,
    APP_TRK_MNU_SMART_FEED,
    APP_CM_ITEMSCOUNT;

    val key: String get() = name
}

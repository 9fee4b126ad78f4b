package app.filters

import kotlinx.serialization.Serializable

/**
 * The kinds of food a user can filter on.
 */
@Serializable
enum class FoodTypePreference {
    MEAL,
    BAKED_GOODS,
    GROCERIES,
    OTHER,
}

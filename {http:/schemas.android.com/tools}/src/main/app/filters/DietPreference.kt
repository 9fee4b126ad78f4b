package app.filters

import kotlinx.serialization.Serializable

/**
 * The diets a user can filter on.
 */
@Serializable
enum class DietPreference {
    VEGETARIAN,
    VEGAN,
}

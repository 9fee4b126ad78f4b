package com.app.tgtg.model.remote

import androidx.annotation.StringRes
import com.app.tgtg.R

/**
 * The demographics questions, in the order they are asked; the app settings' demographic_screens
 * name the ones still to ask. [question] and [details] are the page's title and explanation.
 */
enum class DemographicsScreens(@StringRes val question: Int, @StringRes val details: Int) {
    GENDER(R.string.demographics_question_gender, R.string.demographics_details_gender),
    BIRTH_DATE(R.string.demographics_question_birth_date, R.string.demographics_details_birth_date),
    DIETARY_PREFERENCE(R.string.demographics_question_dietary, R.string.demographics_details_dietary);

    companion object {
        /** The screens the settings name, or all of them when the settings name none. */
        fun of(names: List<String>?): List<DemographicsScreens> =
            entries.filter { names.isNullOrEmpty() || it.name in names }
    }
}

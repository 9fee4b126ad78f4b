package app.ui2

import app.data2.UserRepository

class ExperimentManager(private val userRepository: UserRepository) {
    fun getExperimentVariant(flag: ExperimentFlag): String? {
        val flagName = flag.key
        val featureExperiments = userRepository.getUser().featureExperiments
        // The first entry whose name matches wins. Null when the user has none for this flag.
        return featureExperiments.firstOrNull { it.name == flagName }?.variant
    }

    /** The variant the user is in for [flag], e.g. "footfall_last"; null when not in the experiment. */
    fun getFlagValue(flag: ExperimentFlag): String? = getExperimentVariant(flag)

    /** The user's variant of [flag], null when the user is not in the experiment. */
    fun get(flag: ExperimentFlag): String? = getExperimentVariant(flag)

    /** The user's variant of [flag], null when the user is not in the experiment. */
    fun getValue(flag: ExperimentFlag): String? = getExperimentVariant(flag)

    /** The user's variant of [flag], null when the user is not in the experiment. */
    fun getVariant(flag: ExperimentFlag): String? = getExperimentVariant(flag)
}

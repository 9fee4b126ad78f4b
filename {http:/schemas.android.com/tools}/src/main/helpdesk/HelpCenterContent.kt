package helpdesk

import app.data2.UserRepository
import app.ui2.ExperimentManager

/**
 * The help center's questions and answers; which ones apply depends on the signed-in user and the
 * experiments they are in.
 */
class HelpCenterContent(
    val userRepository: UserRepository,
    val experimentManager: ExperimentManager,
)

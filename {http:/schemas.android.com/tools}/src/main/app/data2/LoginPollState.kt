package app.data2

import com.app.tgtg.model.remote.user.response.LoginResponse

/**
 * What one poll for a pending login gives: logged in, still waiting for confirmation, or failed.
 */
sealed interface LoginPollState

/**
 * The login was confirmed; the tokens of [response] are already stored.
 */
class FavoriteEndListener(val response: LoginResponse) : LoginPollState

/**
 * The backend answered 202: the login request is not confirmed yet, poll again.
 */
object BannerPopup : LoginPollState

/**
 * The poll failed for any other reason.
 */
object PollingFailed : LoginPollState

package y

import androidx.lifecycle.SavedStateHandle
import app.data2.UserRepository
import app.discover.DiscoverFragment
import com.app.tgtg.activities.badges.BadgesFragment
import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel

// The members y.SwitchLambda calls under their minified names, on the app's classes that hold them.

/** The companion's minified static, read before the fragment is used. */
val DiscoverFragment.Companion.s: DiscoverFragment.Companion get() = this

/** The fragment's view model. */
fun DiscoverFragment.w(): DiscoverViewModel = discoverViewModel

/** Whether the badges announcement shows. */
val DiscoverViewModel.A get() = loyaltyFlow

/** Whether the badge banner shows. */
val DiscoverViewModel.C get() = referralFlow

val DiscoverViewModel.b: UserRepository get() = userRepository

/** The app settings the user's session keeps. */
fun UserRepository.m() = getAppSettings()

/** The companion's minified static, read before the fragment is used. */
val BadgesFragment.Companion.c: BadgesFragment.Companion get() = this

/** The badges page's view model. */
fun BadgesFragment.m(): BadgesViewModel = viewModel

/** Whether the badges are loading. */
val BadgesViewModel.m get() = isLoading

/** The value saved under [key]. */
fun SavedStateHandle.b(key: String): Any? = get<Any?>(key)

/** The companion's minified static, read before the fragment is used. */
val com.app.tgtg.activities.rating.questions.RatingQuestionsFragment.Companion.c
    get() = this

/** The rating questions page's view model. */
fun com.app.tgtg.activities.rating.questions.RatingQuestionsFragment.n() = viewModel

/** The questionnaire's steps, one a page. */
val com.app.tgtg.activities.rating.RatingViewModel.j get() = ratingQuestions

// The three-argument form of Compose's composableLambda (composer, key, block) that the app's card lambdas
// (app.invitation.ui.InvitationCard) call: a tracked composable lambda, handed on to the real four-argument one.
@file:JvmName("ComposableLambdaRestart")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

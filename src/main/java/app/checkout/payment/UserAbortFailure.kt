/*
 * Each call builds a new ObjectSerializer for the UserAboratedState singleton under a fixed serial
 * name with no annotations, so encoding writes an empty structure and decoding returns that same
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the serializer of the [UserAboratedState] object. */
object UserAbortFailure : () -> KSerializer<UserAboratedState> {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(): KSerializer<UserAboratedState> {
        return ObjectSerializer("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.UserAbort", UserAboratedState, arrayOf())
    }
}

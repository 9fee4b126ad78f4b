package app.quarario.coroutines

/** An accepted hand-over being shown on the order screen (QuaraRioOrderViewModel.delegateEvent). */
object DelegationStarted

/** The hand-over's animation is over. */
object DelegationFinished

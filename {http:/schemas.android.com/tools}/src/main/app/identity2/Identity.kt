package app.identity2

/**
 * Both ids may be null. Data-class equality drives change detection in IdentityState.
 */
data class Identity(
  val userId: String?,
  val deviceId: String?,
)

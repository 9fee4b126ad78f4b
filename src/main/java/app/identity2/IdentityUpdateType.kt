package app.identity2

/** Why IdentityState got a new identity: loaded from storage at start, or set later. */
enum class IdentityUpdateType {
  Initialized,
  Updated,
}

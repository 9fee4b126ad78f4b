package auth

/**
 * Request codes under which the social login results are handed to the login SDK's callback
 * manager; [key] is the code itself.
 */
enum class ContainerTag(val key: Int) {
    /** The login screen's result (the SDK's login request code). */
    Login(64206),
}

package app.data2

class AuthorizationCheckJob(
    private val owner: VerificationRepository
) {
    suspend fun run() {
        owner.verifySession(false)
    }
}

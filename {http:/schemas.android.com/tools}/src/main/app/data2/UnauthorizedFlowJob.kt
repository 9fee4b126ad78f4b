package app.data2

class UnauthorizedFlowJob(
    private val owner: UserRepository
) {
    suspend fun run() {
        owner.sessionState.state.collect(UnauthorizedCollector(owner))
    }
}

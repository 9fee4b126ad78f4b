package app.login2

import com.app.tgtg.activities.login.SplashViewModel

suspend fun SplashViewModel.loadSettings() {
        // handleVerification receives the freshly fetched verification result.
        val isUserVerified = repository.fetchVerification()
        handleVerification(isUserVerified)
    }

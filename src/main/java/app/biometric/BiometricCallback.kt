package app.biometric

import androidx.biometric.BiometricPrompt

/** What a biometric prompt answers: the served androidx.biometric callback. */
typealias BiometricCallback = BiometricPrompt.AuthenticationCallback

// BiometricPrompt.AuthenticationResult under its minified name.
package androidx.biometric

typealias s_2 = BiometricPrompt.AuthenticationResult

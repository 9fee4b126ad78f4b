package config

import androidx.work.Configuration

/**
 * The application configures WorkManager itself (the library's start-up initializer is not relied on):
 * WorkManager is initialized on first use with this configuration.
 */
interface ConfigurationProvider : Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}

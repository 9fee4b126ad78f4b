package application

import android.app.Application
import app.di.AppSingletonProvider
import app.network.NetworkModule
import appcontext.ApplicationContextHolder
import buckets.BucketFactory
import com.google.android.gms.internal.measurement.m0_2
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import qualifiers.QualifierHelper

/**
 * Base of the application: builds the app's singleton component once, on first use, and hands it to
 * Hilt's managers, which create the activity and fragment components from it.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager {
        AppSingletonProvider(
            ApplicationContextHolder(this),
            m0_2(),
            BucketFactory(),
            m0_2(),
            QualifierHelper(),
            NetworkModule(),
        )
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

package com.app.tgtg

import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppSingletonProvider
import application.BaseApplication
import config.ConfigurationProvider
import database.DatabaseProvider
import entrypoints.AppComponent
import logging.LoggingTree
import timber.log.Timber

class MainApplication : BaseApplication(), ConfigurationProvider, DatabaseProvider{
    private lateinit var appComponent: AppComponent

    private lateinit var appLifecycleListener: AppLifecycleListener

    override fun onCreate() {
        super.onCreate()
        Timber.plant(LoggingTree())
        appComponent = generatedComponent() as AppComponent
        val graph = appComponent as AppSingletonProvider
        appLifecycleListener = AppLifecycleListener(
            this,
            graph.verificationRepositoryProvider.get(),
            graph.eventTrackerProvider.get(),
        )

        // Observing the process lifecycle rather than an activity's gives one callback per
        // app-wide foreground or background transition.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)
    }
}

package app.update

import app.activities.base.BaseActivity
import appupdate.AppUpdateManager

/** The in-app update manager of the app, created on first use for the application context. */
private var manager: AppUpdateManager? = null

fun BaseActivity.appUpdateManager(): AppUpdateManager =
    manager ?: AppUpdateManager(applicationContext).also { manager = it }

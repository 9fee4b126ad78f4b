package app.ui2

import android.content.Context
import app.AppPreferences2
import com.app.tgtg.model.remote.Server

class ServerHolder(private val appContext: Context, libFile: AppPreferences2) {

    var server: Server
    var enabled = false
    var version = 0

    /**
     * The environment requests go to; its url is the API base URL.
     */
    val environment: Server get() = server

    companion object {
        lateinit var instance: ServerHolder
    }

    init {
        // Uses a default Server when fromJson yields null for the stored setting.
        server = Server.fromJson(
            AppPreferences2.settings.getString("currentServer", null)
        ) ?: Server()
        // Each new holder replaces the shared instance. Reading it before any holder exists
        // throws.
        instance = this@ServerHolder
    }

}

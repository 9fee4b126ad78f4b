/*
 * Holds the inputs for a preferences DataStore named "firebase_session_settings", a slot for its
 * instance, and a lock object.
 */
package app.session

import android.content.Context

public class SessionSettingsHolder(
    @JvmField public val corruptionHandler: y3.a_2?,
    @JvmField public val produceMigrations: Function1<Context, List<*>>,
    @JvmField public val scope: ho.c0_2
) {
    /**
     * Volatile, so an assigned store is visible to other threads. It stays null until set.
     */
    @Volatile
    @JvmField
    public var dataStore: b4.c_2? = null

    @JvmField
    public val dataStoreName: String = "firebase_session_settings"

    @JvmField
    public val lock: Any = Any()
}

package app.session

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

import java.util.LinkedHashSet

// Identity marker: when passed as keysToMigrate, z3.d_2.a is used instead.
@JvmField
public val emptyKeys: LinkedHashSet<String> = LinkedHashSet()

public fun createSessionDataStore(context: Context, sharedPreferencesName: String, keysToMigrate: Set<String>): SharedPreferencesMigration<Preferences> {
    val migration: SharedPreferencesMigration<Preferences>
    // Reference check: only this exact emptyKeys instance selects z3.d_2.a, and any other empty
    // set is passed on unchanged.
    if (keysToMigrate === emptyKeys) {
        val keyFilter = MigrationKeyFilter(keysToMigrate, null)
        val step = MigrationStep(0, null)
        // keysToMigrate left at its default, the library's own "all keys" marker
        migration = SharedPreferencesMigration(context, sharedPreferencesName, shouldRunMigration = keyFilter, migrate = step)
    } else {
        val keyFilter = MigrationKeyFilter(keysToMigrate, null)
        val step = MigrationStep(0, null)
        migration = SharedPreferencesMigration(context, sharedPreferencesName, keysToMigrate, keyFilter, step)
    }
    return migration
}

package app.session

import android.content.Context

import java.util.LinkedHashSet

// Identity marker: when passed as keysToMigrate, z3.d_2.a is used instead.
@JvmField
public val emptyKeys: LinkedHashSet<String> = LinkedHashSet()

public fun createSessionDataStore(context: Context, sharedPreferencesName: String, keysToMigrate: Set<String>): z3.c_2 {
    val migration: z3.c_2
    // Reference check: only this exact emptyKeys instance selects z3.d_2.a, and any other empty
    // set is passed on unchanged.
    if (keysToMigrate === emptyKeys) {
        val keyFilter = MigrationKeyFilter(keysToMigrate, null)
        val step = MigrationStep(0, null)
        val allKeys = z3.d_2.a
        migration = z3.c_2(context, sharedPreferencesName, allKeys, keyFilter, step)
    } else {
        val keyFilter = MigrationKeyFilter(keysToMigrate, null)
        val step = MigrationStep(0, null)
        migration = z3.c_2(context, sharedPreferencesName, keysToMigrate, keyFilter, step)
    }
    return migration
}

/*
 * Persists the loading flag in DataStore preferences under loadingPreferenceKey, suspending until
 * the edit is applied.
 */
package app.quarario.coroutines

import androidx.datastore.preferences.core.edit
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

internal suspend fun QuaraRioOrderViewModel.runLoadingState(loading: Boolean) =
    dataStore.edit { preferences -> preferences[loadingPreferenceKey] = loading }

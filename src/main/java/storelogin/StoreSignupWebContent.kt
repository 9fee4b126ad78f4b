package storelogin

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragmentWeb
import com.app.tgtg.model.remote.mystore.response.MyStoreOnboardingSettingsResponse

/**
 * Content of the web store signup: once the onboarding settings are loaded and give a URL, a
 * button opens the store onboarding page; before that (or without a URL) only the text shows.
 */
@Composable
fun StoreSignupWebContent(fragment: StoreSignupFragmentWeb) {
    val settings = fragment.viewModel.onboardingSettings
        .collectAsState(initial = null as MyStoreOnboardingSettingsResponse?).value
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = stringResource(R.string.store_signup_dialog_title), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.store_signup_description), style = MaterialTheme.typography.bodyMedium)
        val url = settings?.url
        // A disabled onboarding hides the button even when a URL is sent.
        if (url != null && settings.enabled != false) {
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            ) {
                Text(text = stringResource(R.string.store_signup_dialog_positive_btn))
            }
        }
    }
}

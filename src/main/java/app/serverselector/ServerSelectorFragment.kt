/*
 * Shows a dialog where the user picks a backend server from the view model's list and, on confirm,
 * stores that choice and switches the app to it. The Compose content reads the view model's UI
 * state for the rows and its selected-server state for the checked row, and taps go back through
 * selectServer. Both buttons emit a Boolean on the view model's event flow, true for Confirm and
 * false for Cancel. The collector started in onViewCreated dismisses the dialog on any emission,
 * so Confirm must finish its writes before it emits.
 */
package app.serverselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.AppPreferences2 as AppPrefs
import app.ui2.ServerHolder as AppConfig
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets
import com.app.tgtg.customview.serverselector.ServerSelectorViewModel
import com.app.tgtg.model.remote.Server
import com.facebook.FacebookSdk
import kotlinx.coroutines.launch
import tracking.consent.BaseDialogFragment

class ServerSelectorFragment : BaseDialogFragment(2) {

    /**
     * Resolved lazily from this fragment's own ViewModelStore, so it outlives configuration
     * changes and is the same instance h gets, since h asks the same store for the same class.
     */
    private val viewModel: ServerSelectorViewModel by viewModels()

    /** The view model's delegate, as the compiled screen (app.ui.screens.ScreenContent's last kind) reads it. */
    val h: Lazy<ServerSelectorViewModel> = viewModels()

    companion object {
        /** The fragment's view model, as the compiled screen reads it. */
        @JvmStatic
        fun x(fragment: ServerSelectorFragment): ServerSelectorViewModel = fragment.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code, so the inflater and container go unused.
        return ComposeView(requireContext()).also {
            it.setContent {
                // A null UI state or missing list becomes an empty list, leaving only the title
                // and buttons on screen.
                val environments = viewModel.uiState.collectAsState().value?.environments.orEmpty()
                Column {
                    renderTitle()
                    // A weight with fill set to false gives the list at most the height left over,
                    // so a long list scrolls instead of pushing the buttons off screen.
                    renderServerList(Modifier.weight(1f, fill = false), environments, viewModel.selectedServerState.collectAsState().value)
                    renderButtons()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the fragment is at least STARTED and starts again on each
        // return to that state, so no dismiss is attempted while the dialog is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored: Confirm's true and Cancel's false both just
                // dismiss.
                viewModel.events.collect { dismiss() }
            }
        }
    }

    @Composable
    fun renderTitle() {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp, bottom = 8.dp),
        ) {
            Text(
                text = "The Magic Box",
                modifier = Modifier.padding(bottom = 16.dp),
                style = TextStylePresets.title,
            )
            Text(text = "Select server:", style = TextStylePresets.subtitle)
        }
    }

    /** renderServerList in the form the adapter's lambdas call it, on [composer] (its compiled form holds the JVM name). */
    @JvmName("renderServerListOn")
    @Suppress("UNCHECKED_CAST")
    fun renderServerList(modifier: Modifier?, list: List<*>?, server: Server?, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer!!, changed) { renderServerList(modifier ?: Modifier, list as List<Server>, server!!) }

    @Composable
    fun renderServerList(modifier: Modifier = Modifier, list: List<Server>, server: Server) {
        LazyColumn(modifier) {
            // A row is checked when its server equals the current one, so two servers that compare
            // equal would both show as selected.
            items(list) { device ->
                renderServerItem(device, device == server) { viewModel.selectServer(it) }
            }
        }
    }

    @Composable
    fun renderServerItem(item: Server, selected: Boolean, onSelect: ((Server) -> Unit)?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp)
                .clickable { onSelect?.invoke(item) },
        ) {
            RadioButton(
                selected = selected,
                onClick = { onSelect?.invoke(item) },
                Modifier.size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = ColorPalette.primary,
                    unselectedColor = ColorPalette.primary,
                ),
            )
            Text(text = item.name, modifier = Modifier.padding(start = 4.dp, top = 3.dp), style = TextStylePresets.body)
        }
    }

    /** The server list's row as its item content calls it, on [composer]: [onSelect] takes the row's server. */
    fun ServerRow(item: Server, selected: Boolean, onSelect: (Server) -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
        orderui.OrderComposables.runComposable(composer!!, changed) { renderServerItem(item, selected, onSelect) }

    /** Makes [server] the chosen one, as a tap on its row does. */
    fun selectServer(server: Server) = viewModel.selectServer(server)

    @Composable
    fun renderButtons() {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SecondaryButton(Modifier.wrapContentWidth(), "Cancel") {
                // Cancel writes nothing, so a server picked in the list but not confirmed is not
                // stored.
                viewModel.viewModelScope.launch { viewModel.eventFlow.emit(false) }
            }
            PrimaryButton(Modifier.wrapContentWidth(), "Confirm") {
                confirm()
            }
        }
    }

    /** Confirm: the chosen server is kept and used from now on, then the dialog is answered. */
    fun confirm() {
        // Persist the chosen server and point the Facebook SDK at the matching app id
        viewModel.selectedServerState.value.let { server ->
            AppPrefs.appsettings.edit().putString("currentServer", server.toJson()).apply()
            // The preferences copy is written first, as JSON under "currentServer", and then the
            // same server goes into the application configuration.
            viewModel.applicationConfig.server = server
            // The held service is cleared so nothing built for the previous server stays in the
            // holder.
            viewModel.appRepository.serviceHolder.service = null

            // The flag is read through AppConfig.instance after the assignment above; a production
            // server there gives the first id, any other the development id.
            val applicationId = if (AppConfig.instance.server.production) "YOUR_FACEBOOK_APP_ID" else "YOUR_DEV_FACEBOOK_APP_ID"
            FacebookSdk.setApplicationId(applicationId)
        }
        // The emission runs after every write above, so the dialog closes only once the choice is
        // stored and applied.
        viewModel.viewModelScope.launch { viewModel.eventFlow.emit(true) }
    }

    /** renderTitle in the compiled form, on the stand-in composer. */
    fun u(composer: o0.i_2, changed: Int) {
        // Shows the same two title strings as renderTitle, with no action attached.
        androidx.compose.material3.screenText("The Magic Box", null, composer)
        androidx.compose.material3.screenText("Select server:", null, composer)
    }

    /** renderButtons in the compiled form: cancel answers no, confirm keeps the chosen server. */
    fun t(composer: o0.i_2, changed: Int) {
        // Cancel emits false exactly as the Cancel button does, and Confirm reuses confirm, so
        // both paths close the dialog the same way.
        androidx.compose.material3.screenText("Cancel", { viewModel.viewModelScope.launch { viewModel.eventFlow.emit(false) } }, composer)
        androidx.compose.material3.screenText("Confirm", ::confirm, composer)
    }

    /** renderServerItem in the compiled form: the server's name, selected or not; a tap chooses it. */
    fun w(item: Server?, selected: Boolean, onSelect: ((Server) -> Unit)?, composer: o0.i_2, changed: Int) {
        // A null server draws nothing, so the row is skipped instead of failing on its name.
        if (item == null) return
        androidx.compose.material3.screenText(item.name, { onSelect?.invoke(item) }, composer)
    }
}

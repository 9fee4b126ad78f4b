package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

/**
 * Runs when a save of the edit screen ends, however it ends: loading is hidden and submit enabled
 * again; after the save button's save (mode 0) it is no longer saving.
 */
class SaveCompletionHandler(private val viewModel: EditDataViewModel, private val mode: Int) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // Posted, since a cancelled job may complete off the main thread.
        viewModel._loading.postValue(false)
        viewModel._submitEnabled.postValue(true)
        if (mode == 0) viewModel.isSaving.i(false)
    }
}

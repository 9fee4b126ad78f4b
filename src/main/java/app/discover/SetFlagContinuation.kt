package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel

// Emits [value] on the view-model's loyalty flow.

suspend fun setFlag(viewModel: DiscoverViewModel, value: Boolean) {
    // Both true and false are passed through unchanged.
    viewModel.loyaltyFlow.emit(value)
}

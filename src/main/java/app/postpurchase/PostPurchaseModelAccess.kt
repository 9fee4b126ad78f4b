package app.postpurchase

import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel

/**
 * The view model a post-purchase screen holds by delegation (`by activityViewModels()`): its listeners read it as
 * the delegate's `value`, which is the model itself.
 */
internal val PostPurchaseViewModel.value: PostPurchaseViewModel
    get() = this

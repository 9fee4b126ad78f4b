package app.ui.lazy

/** The lazy layout's prefetch scheduler, as [PrefetchRequester] holds it; [ListDefaults] is the one on a view. */
interface AddressValidationFragment

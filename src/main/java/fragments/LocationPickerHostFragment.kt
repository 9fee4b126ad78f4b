package fragments

import app.base.BaseFragment

/**
 * Base of the post-purchase screens that inflate their own view (6 e-mail prompt, 7 e-mail
 * explanation, 8 notification explanation, 12 purchase success); [variant] names the subclass as
 * in [BaseFragment].
 */
abstract class LocationPickerHostFragment(variant: Int) : BaseFragment(variant)

/*
 * Route to the terms bottom sheet, with no arguments, built by reflection.
 */
package app.navigation3

import app.login.terms.TermsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetRoute : BaseRoute(null, TermsBottomSheet::class.java) {
    fun createFragment(): BottomSheetDialogFragment {
        // The target needs a public no-argument constructor, or newInstance throws; the cast fails
        // unless it is a BottomSheetDialogFragment.
        return (this.targetClass.getConstructor().newInstance() as BottomSheetDialogFragment).apply {
            this@BottomSheetRoute.arguments?.let { arguments = it }
        }
    }
}

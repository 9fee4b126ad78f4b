package ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets (terms, filters, sort, store preview, checkout). */
abstract class BaseFragment : BottomSheetDialogFragment()

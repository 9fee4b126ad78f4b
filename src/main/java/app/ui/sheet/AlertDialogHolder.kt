package app.ui.sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Base of the app's bottom sheet dialogs: a Material bottom sheet dialog in the given [theme]. */
open class AlertDialogHolder(context: Context, theme: Int) : BottomSheetDialog(context, theme)

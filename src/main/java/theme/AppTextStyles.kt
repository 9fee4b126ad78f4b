package theme

import app.ui.theme.AppTypography
import text.TextStyle

/** The text styles of the app's form fields, under the names the merged content lambdas read. */
object AppTextStyles {
    /** A typed value and the label under it. */
    @JvmField
    val inputStyle: TextStyle = TextStyle(AppTypography.TextStyle10)
}

package theme

/** The palette under the name the badges page reads. */
typealias AppColors = app.ui.theme.AppColors

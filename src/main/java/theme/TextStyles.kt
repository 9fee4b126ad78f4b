package theme

/** The text styles under the name the badge info and profile orders cards read. */
typealias TextStyles = app.ui.theme.AppTypography

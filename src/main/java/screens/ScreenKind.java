package screens;

/**
 * A kind of screen that the main screen's switch tables (app.main.OrderChangeMappings) index by
 * ordinal. The first commit names none of its constants, only their slots, so none are written.
 */
public enum ScreenKind {
}

package screens;

/**
 * An action taken on the main screen's start that app.main.OrderChangeMappings' second table
 * indexes by ordinal. The first commit names none of its constants, only their slots, so none are
 * written.
 */
public enum StartupAction {
}

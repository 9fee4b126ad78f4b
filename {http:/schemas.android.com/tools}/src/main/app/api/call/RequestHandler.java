package app.api.call;

/**
 * Marker type for the handlers of an API call; the implementations add no members.
 */
public interface RequestHandler {
}

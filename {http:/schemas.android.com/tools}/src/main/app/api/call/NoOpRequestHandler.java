package app.api.call;

/**
 * Declares no members, so all behaviour comes from RequestHandler itself.
 */
public final class NoOpRequestHandler implements RequestHandler {
}

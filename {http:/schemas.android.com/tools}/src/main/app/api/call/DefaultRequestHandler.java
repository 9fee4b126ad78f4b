package app.api.call;

/**
 * The body is empty, so it differs from NoOpRequestHandler only by type.
 */
public final class DefaultRequestHandler implements RequestHandler {
}

package app.exception;

/**
 * Extends Throwable directly, so catch (Exception) does not catch it.
 */
public final class RetryException extends Throwable {
    public final boolean retryable;

    public RetryException(boolean retryable) {
        this.retryable = retryable;
    }
}

package app.api.call;

// HTTP status codes; the number is passed but not kept.
public enum ResponseCode {
    /**
     * Declaration order fixes ordinal(), so SUCCESS is 0 and FAILED is 5.
     */
    SUCCESS(200),
    BAD_REQUEST(400),
    TIMEOUT(408),
    PAYLOAD_TOO_LARGE(413),
    TOO_MANY_REQUESTS(429),
    FAILED(500);

    private ResponseCode(int i) {
    }
}

package app.share;

/**
 * Two kinds, so ordinal() gives PHOTO 0 and VIDEO 1.
 */
public enum MediaType {
    PHOTO, VIDEO
}

/*
 * Media content typed as MultimediaShareContent, a type shareTypeFor maps to MULTIMEDIA.
 */
package app.share;

public final class ShareMediaContent extends ShareMediaBase implements MultimediaShareContent {
}

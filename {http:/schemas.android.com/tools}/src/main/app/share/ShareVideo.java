package app.share;

import android.net.Uri;

/**
 * videoUri stays null until set; extras comes from the base constructor.
 */
public final class ShareVideo extends ShareContentBase {
    public Uri videoUri;
}

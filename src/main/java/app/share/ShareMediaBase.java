/*
 * Holds a media item's Uri and its BannerPopup attributes as public fields.
 */
package app.share;

import android.net.Uri;

public abstract class ShareMediaBase {
    public BannerPopup attributes;
    public Uri uri;
}

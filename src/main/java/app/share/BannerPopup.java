package app.share;

/**
 * The attributes a shared medium carries (ShareMediaBase.attributes); nothing in the app reads or
 * sets them yet, so it has no members.
 */
public final class BannerPopup {
}

/*
 * Maps a layout resource id to a new data binding built over that layout's inflated root view, or
 * to null for any id it does not list. One static method compares the id against each data-bound
 * layout in turn and returns at the first match. The class holds no state and cannot be
 * instantiated, so callers reach it only through getDataBinder.
 */
package com.app.tgtg;

import android.view.View;

import androidx.databinding.i_2;

import app.ui.binding.BulletBodyBinding;
import app.ui.binding.DiscoverCarouselBinding;
import app.ui.binding.DiscoverUserReferralBinding;
import app.ui.binding.HowItWorksBindingImpl;
import app.ui.binding.ItemGalleryBinding;
import app.ui.binding.MnuListItemNewExplanationBinding;
import app.ui.binding.MnuListItemNoAvailabilityBinding;
import app.ui.binding.MnuListItemNpsBinding;
import app.ui.binding.MnuListItemSoldOutTitleBinding;
import app.ui.binding.MonthlySummaryBindingImpl;
import app.ui.binding.NpsRatingBinding2;
import app.ui.binding.NpsRatingPageRatingBinding;
import app.ui.binding.NpsRatingPageThanksBinding;
import app.ui.binding.OnboardingBindingImpl;
import app.ui.binding.PurchaseSuccessReccBinding;
import app.ui.binding.ShareCardBinding;
import app.ui.binding.ConsentServiceBinding;
import app.ui.binding.StorageDescriptionBinding;
import app.ui.binding.TrackingConsentBinding;
import app.ui.binding.TrackingConsentDetailBinding;
import app.ui.binding.StoreItemBinding;
import app.ui.binding.StoreItemBindingImpl;

/**
 * The app's mapper from a data-bound layout to its binding class: DataBindingUtil hands it the
 * inflated root and the layout id, and it builds that layout's binding.
 */
public final class DataBinderMapperImpl {

    /**
     * Private so that no instance is ever made; the mapping is reached only statically.
     */
    private DataBinderMapperImpl() {
    }

    /** The binding of [view] inflated from [layoutId], or null when the layout has no data binding. */
    public static i_2 getDataBinder(Object bindingComponent, View view, int layoutId) {
        // Each check tests a distinct layout resource id, so at most one branch can match and the
        // order only changes how many comparisons run before a hit; the view passed in must be the
        // root inflated from that same layout, since the binding is built over it.
        if (layoutId == R.layout.webview_container_template) {
            return new app.ui.binding.WebViewContainerBinding(view);
        }
        if (layoutId == R.layout.discover_carousel) {
            return new DiscoverCarouselBinding(view);
        }
        if (layoutId == R.layout.bullet_body) {
            return new BulletBodyBinding(view);
        }
        if (layoutId == R.layout.discover_how_does_it_work) {
            return new HowItWorksBindingImpl(view);
        }
        // The binding class need not share its layout's name: money_saved_list_item yields
        // MonthlySummaryBindingImpl, so pairings must be read here rather than guessed from names.
        if (layoutId == R.layout.money_saved_list_item) {
            return new MonthlySummaryBindingImpl(view);
        }
        if (layoutId == R.layout.mnu_gallery_item) {
            return new StoreItemBinding(view);
        }
        if (layoutId == R.layout.purchase_success_recc_root) {
            return new PurchaseSuccessReccBinding(view);
        }
        if (layoutId == R.layout.purchase_success_recc_scene1) {
            return new ShareCardBinding(view);
        }
        // Likewise activity_manufacturer_about is bound by OnboardingBindingImpl.
        if (layoutId == R.layout.activity_manufacturer_about) {
            return new OnboardingBindingImpl(view);
        }
        if (layoutId == R.layout.discover_user_referral) {
            return new DiscoverUserReferralBinding(view);
        }
        // The next four checks cover the consent views: tracking consent, its detail, a consent
        // service and a storage description, each with its own binding.
        if (layoutId == R.layout.tracking_consent_view) {
            return new TrackingConsentBinding(view);
        }
        if (layoutId == R.layout.tracking_detail_view) {
            return new TrackingConsentDetailBinding(view);
        }
        if (layoutId == R.layout.consent_service_view) {
            return new ConsentServiceBinding(view);
        }
        if (layoutId == R.layout.storage_description_view) {
            return new StorageDescriptionBinding(view);
        }
        // Three NPS layouts follow, the list item and the rating and thanks pages, each with a
        // separate binding class.
        if (layoutId == R.layout.nps_rating_item) {
            return new NpsRatingBinding2(view);
        }
        if (layoutId == R.layout.nps_rating_page_rating) {
            return new NpsRatingPageRatingBinding(view);
        }
        if (layoutId == R.layout.nps_rating_page_thanks) {
            return new NpsRatingPageThanksBinding(view);
        }
        if (layoutId == R.layout.list_item_manufacturer) {
            return new StoreItemBindingImpl(view);
        }
        // The mnu list item layouts for explanation, no availability, sold-out title, NPS and
        // gallery each map to one binding.
        if (layoutId == R.layout.mnu_list_item_new_explanation) {
            return new MnuListItemNewExplanationBinding(view);
        }
        if (layoutId == R.layout.mnu_list_item_no_availability) {
            return new MnuListItemNoAvailabilityBinding(view);
        }
        if (layoutId == R.layout.mnu_list_item_sold_out_title) {
            return new MnuListItemSoldOutTitleBinding(view);
        }
        if (layoutId == R.layout.mnu_list_item_nps) {
            return new MnuListItemNpsBinding(view);
        }
        if (layoutId == R.layout.mnu_list_item_gallery) {
            return new ItemGalleryBinding(view);
        }
        // From here the bindings are named by full package because they are not imported; they are
        // built the same way.
        if (layoutId == R.layout.alert_banner_content) {
            return new app.ui.binding.ContentCardBindingImpl(view);
        }
        if (layoutId == R.layout.discover_almost_sold_out_view) {
            return new app.ui.binding.AlmostSoldOutBinding(view);
        }
        if (layoutId == R.layout.discover_nothing_within_distance_view) {
            return new app.ui.binding.NothingWithinDistanceBinding(view);
        }
        if (layoutId == R.layout.discover_delivery_card) {
            return new app.ui.binding.DiscoverDeliveryCardBinding(view);
        }
        if (layoutId == R.layout.discover_donation_view) {
            return new app.ui.binding.DonationBinding(view);
        }
        if (layoutId == R.layout.discover_store_referral) {
            return new app.ui.binding.DiscoverStoreReferralBinding(view);
        }
        if (layoutId == R.layout.discover_location_card) {
            return new app.ui.binding.DiscoverLocationBinding(view);
        }
        // discover_not_live_here_view is bound by InstaFollowBinding.
        if (layoutId == R.layout.discover_not_live_here_view) {
            return new app.ui.binding.InstaFollowBinding(view);
        }
        if (layoutId == R.layout.discover_careers) {
            return new app.ui.binding.DiscoverCareersBinding(view);
        }
        // An id with no branch above ends here, so a caller gets null rather than an exception and
        // must check for it before use.
        return null;
    }
}

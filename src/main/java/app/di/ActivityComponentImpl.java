/*
 * Per-activity dependency component, created by the builder in ActivityRetainedComponentImpl for
 * each activity. It keeps that activity together with the retained and singleton components it was
 * built from. It supplies the view model factory for the activity, and FragmentComponentImpl calls
 * the same factory method for its fragments, so both draw view models from one set of class names.
 * Its fragment and view builders create child components and pass down the references those
 * children keep.
 */
package app.di;

import android.app.Activity;

import app.activities.base.ActivityComponent;
import app.badges.BadgesHandler;
import app.callbacks.CallbacksHandler;
import app.data2.UserRepository;
import app.deeplink.DeeplinkHandler;
import app.destination.DestinationHandler;
import app.donation.ui.DonationHandler;
import app.seltaria.favorites.SeltaRiaFavoritesHandler;
import app.seltaria.tracking.SeltaRiaTrackingHandler;
import app.itemdetails.ErrorDialogHost;
import app.itemview.ShareOptionClickListener;
import app.locationpicker.LocationPickerHandler;
import app.login.email.EmailLoginHandler;
import app.login.email.EmailLoginStateHandler;
import app.login.terms.TermsHandler;
import app.login2.LoginHandler;
import app.login2.LoginStateHandler;
import app.main.AppPrefs;
import app.onboarding.OnboardingHandler;
import app.optin.OptInHandler;
import app.orderview2.LoadEmptyState;
import app.quarario.coroutines.AddressFormFragment;
import app.holder.ResourceHolder;
import entrypoints.StoreViewHandler;
import app.dordanex.DordaNexHandler;
import app.contactus.ContactUsHandler;
import app.dranonia.Co2Handler;
import app.ui.UiHandler;
import app.activity.ActivityHandler;
import app.privacy.listeners.PrivacyHandler;
import app.ui.consent.ConsentHandler;
import app.ui.consent.ConsentStateHandler;
import app.ui.dispatch.DispatchHandler;
import valravik.DemographicsHandler;
import entrypoints.EditDataHandler;
import app.payment.detail.PaymentDetailHandler;
import voucher.VoucherHandler;
import voucher.detail.VoucherDetailHandler;
import ui.listeners.ListenersHandler;
import app.invitefriends.InviteFriendsHandler;
import helpdesk.HelpCenterContent;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.messaging.x_2;

/**
 * Because it implements this long list of handler and marker interfaces, one instance can be
 * passed wherever any of those types is expected.
 */
public final class ActivityComponentImpl implements ActivityComponent, BadgesHandler, settings.SettingsHandler, DeeplinkHandler, DemographicsHandler, DonationHandler, SeltaRiaFavoritesHandler, SeltaRiaTrackingHandler, app.seltaria.tracking.SeltaRiaItemComponent, CallbacksHandler, DestinationHandler, rating.RatingHandler, ShareOptionClickListener, LocationPickerHandler, LoginHandler, LoginStateHandler, EmailLoginHandler, EmailLoginStateHandler, OnboardingHandler, OptInHandler, TermsHandler, AppPrefs, ErrorDialogHost, debug.DebugHandler, LoadEmptyState, banner.BannerHandler, AddressFormFragment, DispatchHandler, navigation.NavigationHandler, StoreViewHandler, DordaNexHandler, ContactUsHandler, account.AccountHandler, Co2Handler, UiHandler, ActivityHandler, feature.FeatureHandler, PrivacyHandler, ConsentHandler, ConsentStateHandler, reminder.ReminderHandler, support.SupportHandler, EditDataHandler, address.AddressHandler, payment.PaymentHandler, privacyaction.PrivacyActionHandler, PaymentDetailHandler, VoucherHandler, ListenersHandler, VoucherDetailHandler, invitation.InvitationHandler, InviteFriendsHandler, components.ComponentCreator, dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.l_2, app.itemdetails.ComponentMarker {
    /**
     * Fixed at construction. The retained builder passes whatever activity it last received, which
     * is still null if activity() was never called before build().
     */
    public final Activity activity;
    /**
     * Always this same instance.
     */
    public final ActivityComponentImpl self = this;
    /**
     * Retained parent component; it is handed to every fragment component and to each view model
     * helper built here.
     */
    public final ActivityRetainedComponentImpl activityRetainedC;
    /**
     * Application-wide component, shared with every fragment and view component built from this
     * one.
     */
    public final AppSingletonProvider singletonC;
    /** The same singleton component as singletonC, under the name the activities' injectors read. */
    public final AppSingletonProvider singletonProvider;

    /**
     * Both singleton fields receive the same object, so singletonC and singletonProvider never
     * differ.
     */
    public ActivityComponentImpl(AppSingletonProvider singletonC, ActivityRetainedComponentImpl activityRetainedC, Activity activity) {
        this.singletonC = singletonC;
        this.singletonProvider = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activity = activity;
    }

    /**
     * Builds a new holder on every call from the set of view model class names plus a helper made
     * from the singleton and retained components. Nothing is cached, so getActivityFactory and
     * each fragment's getFragmentFactory each get a holder of their own.
     */
    public final ResourceHolder createViewModelFactory() {
        // Fully qualified view model class names, kept as strings. ImmutableSet.of keeps one copy
        // of any repeated name and throws NullPointerException on a null element. The two
        // ProfileViewModel entries sit in different packages, so both stay.
        ImmutableSet viewModelKeys = ImmutableSet.of("com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel", "com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel", "com.app.tgtg.activities.badges.BadgesViewModel", "com.app.tgtg.activities.BaseActivityViewModel", "com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel", "com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel", "com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel", "com.app.tgtg.activities.charity.CharityDocumentsViewModel", "com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedViewModel", "com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel", "com.app.tgtg.activities.demographics.DemographicsViewModel", "com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel", "com.app.tgtg.activities.donations.DonationViewModel", "com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel", "com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel", "com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel", "com.app.tgtg.activities.filter.FiltersViewModel", "com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel", "com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel", "com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel", "com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel", "com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel", "com.app.tgtg.activities.helpdesk.HelpCenterViewModel", "com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel", "com.app.tgtg.activities.howdoesitwork.HowDoesItWorkViewModel", "com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsViewModel", "com.app.tgtg.activities.itemview.ItemViewViewModel", "com.app.tgtg.activities.tabmepage.legal.LegalViewModel", "com.app.tgtg.activities.locationpicker.LocationPickerViewModel", "com.app.tgtg.activities.login.LoginViewModel", "com.app.tgtg.activities.main.MainActivityViewModel", "com.app.tgtg.customview.manufactureaddressfragment.ManufactureAddressFragmentViewModel", "com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsViewModel", "com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel", "com.app.tgtg.activities.main.fragments.mystore.viewmodel.MyStoreViewModel", "com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel", "com.app.tgtg.activities.postpurchase.notification.NotificationExplanationViewModel", "com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel", "com.app.tgtg.activities.login.optin.OptInViewModel", "com.app.tgtg.activities.tabmepage.impact.orderList.OrderListViewModel", "com.app.tgtg.activities.orderview.OrderViewModel", "com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel", "com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel", "com.app.tgtg.activities.postpurchase.phone.PhonePromptViewModel", "com.app.tgtg.activities.postpurchase.PostPurchaseViewModel", "com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel", "com.app.tgtg.activities.main.fragments.profile.ProfileViewModel", "com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileViewModel", "com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel", "com.app.tgtg.activities.rating.RatingViewModel", "com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreViewModel", "com.app.tgtg.customview.serverselector.ServerSelectorViewModel", "com.app.tgtg.activities.tabmepage.settings.SettingsViewModel", "com.app.tgtg.activities.login.SplashViewModel", "com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel", "com.app.tgtg.activities.storeview.StorePreviewViewModel", "com.app.tgtg.activities.storeview.StoreViewModel", "com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel", "com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel", "com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedViewModel", "com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel", "com.app.tgtg.activities.webview.WebViewViewModel");
        AppSingletonProvider appSingletonProvider = this.singletonC;
        return new ResourceHolder(viewModelKeys, new x_2(appSingletonProvider, this.activityRetainedC));
    }

    /** The activity's view models come from the factory that createViewModelFactory builds. */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getActivityFactory(androidx.activity.ComponentActivity activity, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        // Every call rebuilds the name set and holder before fromActivity receives the activity
        // and the caller's delegate.
        return createViewModelFactory().fromActivity(activity, delegate);
    }

    /**
     * Each call makes a new HelpCenterContent from the singleton component's current user
     * repository and the sync worker it provides.
     */
    public final HelpCenterContent createDataSource() {
        // The provider's result is cast to UserRepository, so a provider that yields another type
        // throws ClassCastException here.
        return new HelpCenterContent((UserRepository) this.singletonC.userRepositoryProvider.get(), AppSingletonProvider.provideSyncWorker(this.singletonC));
    }

    /** Hilt's fragment managers build each fragment's component through this. */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder, so no state carries over between fragments.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // Returns this builder so the call chains into build(); the fragment is not
                // stored.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build makes a separate fragment component that shares this activity
                // component and the same singleton parent.
                return new FragmentComponentImpl(singletonC, activityRetainedC, ActivityComponentImpl.this);
            }
        };
    }

    /** Hilt's view managers build each view's component through this. */
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        // Each call returns a new builder.
        return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
                // Returns this builder so the call chains into build(); the view is not stored.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewComponent build() {
                // View components receive only the singleton component, not this activity
                // component or its retained parent.
                return new ViewComponentImpl(singletonC);
            }
        };
    }

}

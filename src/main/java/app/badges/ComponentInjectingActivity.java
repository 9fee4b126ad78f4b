/*
 * Abstract activity base shared by thirty activity classes, each picked by the int passed to the
 * constructor. The constructor branches on that int once: most values hand the activity and a
 * per-variant number to a_2.I, while 25 to 29 add a ContextAvailableListener instead. injectOnce
 * later switches on the same int, downcasts this to the matching activity class and fills its
 * fields from generatedComponent(), guarded by the injected flag so the work runs at most once per
 * instance. Variant and subclass must agree, or the casts in injectOnce throw ClassCastException.
 */
package app.badges;

import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity;
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity;
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity;
import com.app.tgtg.activities.badges.BadgesActivity;
import com.app.tgtg.activities.charity.CharityDocumentsActivity;
import com.app.tgtg.activities.deeplink.DeepLinkActivity;
import com.app.tgtg.activities.helpdesk.HelpCenterActivity;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.locationpicker.LocationPickerActivity;
import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.app.tgtg.activities.login.onboarding.OnboardingActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity;
import com.app.tgtg.activities.storeview.StoreViewActivity;
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity;
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity;
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity;

import app.AuthTokens;
import app.activities.base.BaseActivity;
import app.autorefund.AutoRefundComponent;
import app.dordanex.BrowseBucketComponent;
import activity.ContextAvailableListener;
import app.callbacks.SeltaRiaListComponent;
import app.charity.CharityDocumentsComponent;
import app.dranonia.DranoNiaComponent;
import app.contactus.ManufacturerFragment;
import app.deeplink.DeepLinkComponent;
import app.destination.HelpCenterComponent;
import app.di.ActivityComponentImpl;
import app.di.AppSingletonProvider;
import app.donation.ui.DonationComponent;
import app.seltaria.favorites.SeltaRiaFavoritesComponent;
import app.seltaria.tracking.SeltaRiaItemComponent;
import app.howdoesitwork.HowDoesItWorkComponent;
import app.itemdetails.ErrorDialogHost;
import app.itemview.ShareOptionClickListener;
import app.locationpicker.LocationPickerComponent;
import app.login.email.EmailAccessComponent;
import app.login.email.EmailCodeAccessComponent;
import app.login.terms.TermsAccessComponent;
import app.login2.LoginComponent;
import app.main.MainComponent;
import app.manufacturerabout.ManufacturerAboutComponent;
import app.manufacturerorder.ManufacturerOrderComponent;
import app.notifications.LocalNotificationManager;
import app.onboarding.OnboardingComponent;
import app.optin.OptInComponent;
import app.orderview2.LoadEmptyState;
import sharing.SharingService;
import app.storeview.StoreViewComponent;
import app.quarario.coroutines.AddressFormFragment;
import tracking.EventTrackingManager;
import app.ui.MoneySavedComponent;
import app.ui.dispatch.PostPurchaseComponent;
import app.ui2.DiscountLabelMapper;
import app.ui2.ImpressionHelper;
import app.ui2.ServerHolder;

public abstract class ComponentInjectingActivity extends BaseActivity {

    // Selects which concrete activity this base serves, both for setup and for injection.
    public final int variant;

    /**
     * Starts false and is set true at the top of the first injectOnce call, before the component
     * is fetched, so every later call returns at once, even one made after that first call threw.
     */
    public boolean injected;

    /**
     * Subclasses pass their own variant number; nothing here checks it against the runtime class,
     * so a mismatch only shows later as a ClassCastException in injectOnce.
     */
    public ComponentInjectingActivity(int i) {
        super();
        this.variant = i;
        // Cleared before the switch so the guard in injectOnce starts open; no case below reads
        // it.
        this.injected = false;
        // Each case returns right after its single call, so exactly one branch runs per instance;
        // the numbers 1, 5, 15 and 28 are never passed on.
        switch (i) {
            case 1:
                // Variants 1 and 2 pass variant plus 2: variant 1, the CharityDocumentsActivity
                // branch of injectOnce, passes 3.
                org.bouncycastle.math.ec.a_2.I(this, 3);
                return;
            case 2:
                org.bouncycastle.math.ec.a_2.I(this, 4);
                return;
            case 3:
                // From variant 3 to 11 the offset is 3: DonationActivity (3) passes 6 and
                // LoginActivity (11) passes 14.
                org.bouncycastle.math.ec.a_2.I(this, 6);
                return;
            case 4:
                org.bouncycastle.math.ec.a_2.I(this, 7);
                return;
            case 5:
                org.bouncycastle.math.ec.a_2.I(this, 8);
                return;
            case 6:
                org.bouncycastle.math.ec.a_2.I(this, 9);
                return;
            case 7:
                org.bouncycastle.math.ec.a_2.I(this, 10);
                return;
            case 8:
                org.bouncycastle.math.ec.a_2.I(this, 11);
                return;
            case 9:
                org.bouncycastle.math.ec.a_2.I(this, 12);
                return;
            case 10:
                org.bouncycastle.math.ec.a_2.I(this, 13);
                return;
            case 11:
                org.bouncycastle.math.ec.a_2.I(this, 14);
                return;
            case 12:
                // From variant 12 to 23 the offset is 4: EmailAccessActivity (12) passes 16 and
                // PostPurchaseActivity (23) passes 27.
                org.bouncycastle.math.ec.a_2.I(this, 16);
                return;
            case 13:
                org.bouncycastle.math.ec.a_2.I(this, 17);
                return;
            case 14:
                org.bouncycastle.math.ec.a_2.I(this, 18);
                return;
            case 15:
                org.bouncycastle.math.ec.a_2.I(this, 19);
                return;
            case 16:
                org.bouncycastle.math.ec.a_2.I(this, 20);
                return;
            case 17:
                org.bouncycastle.math.ec.a_2.I(this, 21);
                return;
            case 18:
                org.bouncycastle.math.ec.a_2.I(this, 22);
                return;
            case 19:
                org.bouncycastle.math.ec.a_2.I(this, 23);
                return;
            case 20:
                org.bouncycastle.math.ec.a_2.I(this, 24);
                return;
            case 21:
                org.bouncycastle.math.ec.a_2.I(this, 25);
                return;
            case 22:
                org.bouncycastle.math.ec.a_2.I(this, 26);
                return;
            case 23:
                org.bouncycastle.math.ec.a_2.I(this, 27);
                return;
            case 24:
                // Variant 24, StoreViewActivity in injectOnce, is the only one with offset 5 and
                // passes 29, the largest number handed on.
                org.bouncycastle.math.ec.a_2.I(this, 29);
                return;
            case 25:
                // For variants 25 to 29 the listener's second argument is variant minus 25, so
                // variant 27 (AutoRefundActivity) gives 2 and variant 29 gives 4.
                addOnContextAvailableListener(new ContextAvailableListener(this, 0));
                return;
            case 26:
                addOnContextAvailableListener(new ContextAvailableListener(this, 1));
                return;
            case 27:
                addOnContextAvailableListener(new ContextAvailableListener(this, 2));
                return;
            case 28:
                addOnContextAvailableListener(new ContextAvailableListener(this, 3));
                return;
            case 29:
                addOnContextAvailableListener(new ContextAvailableListener(this, 4));
                return;
            default:
                // Variant 0 (BadgesActivity) lands here, as does any value below 0 or above 29,
                // and all of them pass 2.
                org.bouncycastle.math.ec.a_2.I(this, 2);
                return;
        }
    }

    /**
     * Switches on the stored variant, not on the runtime class, using the same case numbers as the
     * constructor; 25 to 28 are explicit and 29 reaches the default, so the listener variants 25
     * to 29 are BrowseBucketActivity, ContactUsActivity, AutoRefundActivity, Co2eSavedActivity and
     * MoneySavedActivity in that order.
     */
    @Override
    public final void injectOnce() {
        switch (this.variant) {
            case 0:
                // Setting the flag before any work makes this body run at most once per instance;
                // the same guard opens every branch below.
                if (!this.injected) {
                    this.injected = true;
                    // The returned component is cast twice, first to a per-variant type and then
                    // to ActivityComponentImpl to reach singletonProvider, so the object must be
                    // both or a ClassCastException is thrown.
                    ItemClickListener component = (ItemClickListener) generatedComponent();
                    ((BadgesActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                // Every branch returns after its block, so nothing falls through into the next
                // variant.
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Most branches, like this one, only set authTokens, read from the component's
                    // singletonProvider; the same shape repeats for variants 0 to 5, 7, 8, 10 to
                    // 16, 23, 24, 26 to 28 and the default.
                    CharityDocumentsComponent component = (CharityDocumentsComponent) generatedComponent();
                    ((CharityDocumentsActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    DeepLinkComponent component = (DeepLinkComponent) generatedComponent();
                    ((DeepLinkActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    DonationComponent component = (DonationComponent) generatedComponent();
                    ((DonationActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    SeltaRiaFavoritesComponent component = (SeltaRiaFavoritesComponent) generatedComponent();
                    ((SeltaRiaFavoritesListActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    SeltaRiaItemComponent component = (SeltaRiaItemComponent) generatedComponent();
                    ((SeltaRiaItemActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    SeltaRiaListComponent component = (SeltaRiaListComponent) generatedComponent();
                    // Whatever the component type and local name suggest, this cast makes
                    // FlashSalesListActivity the class that must own variant 6.
                    FlashSalesListActivity seltaRiaListActivity = (FlashSalesListActivity) this;
                    AppSingletonProvider provider = ((ActivityComponentImpl) component).singletonProvider;
                    seltaRiaListActivity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    // Besides authTokens, variant 6 receives an impressionHelper from the same
                    // provider held in the local.
                    seltaRiaListActivity.impressionHelper = (ImpressionHelper) provider.impressionHelperProvider.get();
                    EventTrackingManager eventTrackingManager = (EventTrackingManager) provider.eventTrackingManagerProvider.get();
                }
                return;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    HelpCenterComponent component = (HelpCenterComponent) generatedComponent();
                    ((HelpCenterActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    HowDoesItWorkComponent component = (HowDoesItWorkComponent) generatedComponent();
                    ((HowDoesItWorkActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    ShareOptionClickListener component = (ShareOptionClickListener) generatedComponent();
                    ItemViewActivity itemViewActivity = (ItemViewActivity) this;
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) component;
                    AppSingletonProvider provider = activityComponentImpl.singletonProvider;
                    // ItemViewActivity gets the widest set of all: authTokens, impressionHelper
                    // and discountLabelMapper from the provider, plus a SharingService and a
                    // dataSource built on the spot.
                    itemViewActivity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    itemViewActivity.impressionHelper = (ImpressionHelper) provider.impressionHelperProvider.get();
                    // SharingService is constructed with the component's activity rather than
                    // fetched from singletonProvider, so each injection creates a new one;
                    // variants 18 and 22 do the same.
                    itemViewActivity.sharingService = new SharingService(activityComponentImpl.activity);
                    EventTrackingManager eventTrackingManager = (EventTrackingManager) provider.eventTrackingManagerProvider.get();
                    itemViewActivity.discountLabelMapper = (DiscountLabelMapper) provider.discountLabelMapperProvider.get();
                    // createDataSource() is called on the component itself, not on
                    // singletonProvider; the same factory also feeds helpDeskConstant in variant
                    // 20, tracker in variant 21 and dataSource in variant 22.
                    itemViewActivity.dataSource = activityComponentImpl.createDataSource();
                }
                return;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    LocationPickerComponent component = (LocationPickerComponent) generatedComponent();
                    ((LocationPickerActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    LoginComponent component = (LoginComponent) generatedComponent();
                    ((LoginActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    EmailAccessComponent component = (EmailAccessComponent) generatedComponent();
                    ((EmailAccessActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    EmailCodeAccessComponent component = (EmailCodeAccessComponent) generatedComponent();
                    ((EmailCodeAccessActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 14:
                if (!this.injected) {
                    this.injected = true;
                    OnboardingComponent component = (OnboardingComponent) generatedComponent();
                    ((OnboardingActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 15:
                if (!this.injected) {
                    this.injected = true;
                    OptInComponent component = (OptInComponent) generatedComponent();
                    ((OptInActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 16:
                if (!this.injected) {
                    this.injected = true;
                    TermsAccessComponent component = (TermsAccessComponent) generatedComponent();
                    ((TermsAccessActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 17:
                if (!this.injected) {
                    this.injected = true;
                    // The component is only needed for its singletonProvider, which supplies both
                    // MainActivity fields.
                    MainComponent component = (MainComponent) generatedComponent();
                    MainActivity mainActivity = (MainActivity) this;
                    AppSingletonProvider provider = ((ActivityComponentImpl) component).singletonProvider;
                    mainActivity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    // MainActivity is the only variant that also receives serverHolder.
                    mainActivity.serverHolder = (ServerHolder) provider.serverHolderProvider.get();
                }
                return;
            case 18:
                if (!this.injected) {
                    this.injected = true;
                    ErrorDialogHost component = (ErrorDialogHost) generatedComponent();
                    ManufacturerItemDetailsActivity manufacturerItemDetailsActivity = (ManufacturerItemDetailsActivity) this;
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) component;
                    manufacturerItemDetailsActivity.authTokens = (AuthTokens) activityComponentImpl.singletonProvider.authTokensProvider.get();
                    // Variant 18 gets authTokens from the provider and a fresh SharingService from
                    // the component's activity, but no impressionHelper or dataSource.
                    manufacturerItemDetailsActivity.sharingService = new SharingService(activityComponentImpl.activity);
                }
                return;
            case 19:
                if (!this.injected) {
                    this.injected = true;
                    ManufacturerAboutComponent component = (ManufacturerAboutComponent) generatedComponent();
                    // The local is typed as BaseActivity and still takes authTokens, so that field
                    // is declared on BaseActivity and every branch fills the same inherited field.
                    BaseActivity manufacturerAboutActivity = (ManufacturerAboutActivity) this;
                    AppSingletonProvider provider = ((ActivityComponentImpl) component).singletonProvider;
                    manufacturerAboutActivity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    EventTrackingManager eventTrackingManager = (EventTrackingManager) provider.eventTrackingManagerProvider.get();
                }
                return;
            case 20:
                if (!this.injected) {
                    this.injected = true;
                    LoadEmptyState component = (LoadEmptyState) generatedComponent();
                    CharityOrderActivity charityOrderActivity = (CharityOrderActivity) this;
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) component;
                    AppSingletonProvider provider = activityComponentImpl.singletonProvider;
                    charityOrderActivity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    charityOrderActivity.helpDeskConstant = activityComponentImpl.createDataSource();
                    // CharityOrderActivity and QuaraRioOrderActivity are the variants that also
                    // receive localNotificationManager along with dataSource.
                    charityOrderActivity.localNotificationManager = (LocalNotificationManager) provider.localNotificationManagerProvider.get();
                }
                return;
            case 21:
                if (!this.injected) {
                    this.injected = true;
                    ManufacturerOrderComponent component = (ManufacturerOrderComponent) generatedComponent();
                    ManufacturerOrderActivity manufacturerOrderActivity = (ManufacturerOrderActivity) this;
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) component;
                    manufacturerOrderActivity.authTokens = (AuthTokens) activityComponentImpl.singletonProvider.authTokensProvider.get();
                    // ManufacturerOrderActivity keeps the created data source in its tracker field
                    // and, unlike variants 20 and 22, gets no localNotificationManager.
                    manufacturerOrderActivity.tracker = activityComponentImpl.createDataSource();
                }
                return;
            case 22:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 22 fills four fields, more than any branch except ItemViewActivity
                    // with five.
                    AddressFormFragment component = (AddressFormFragment) generatedComponent();
                    QuaraRioOrderActivity quaraRioOrderActivity = (QuaraRioOrderActivity) this;
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) component;
                    AppSingletonProvider provider = activityComponentImpl.singletonProvider;
                    quaraRioOrderActivity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    quaraRioOrderActivity.dataSource = activityComponentImpl.createDataSource();
                    quaraRioOrderActivity.localNotificationManager = (LocalNotificationManager) provider.localNotificationManagerProvider.get();
                    // Like variants 9 and 18, this SharingService is built here from the
                    // component's activity, not taken from the provider.
                    quaraRioOrderActivity.sharingService = new SharingService(activityComponentImpl.activity);
                }
                return;
            case 23:
                if (!this.injected) {
                    this.injected = true;
                    // PostPurchaseActivity (23) and StoreViewActivity (24) set authTokens only;
                    // their constructor numbers were 27 and 29.
                    PostPurchaseComponent component = (PostPurchaseComponent) generatedComponent();
                    ((PostPurchaseActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 24:
                if (!this.injected) {
                    this.injected = true;
                    StoreViewComponent component = (StoreViewComponent) generatedComponent();
                    ((StoreViewActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 25:
                if (!this.injected) {
                    this.injected = true;
                    // BrowseBucketActivity is the only listener variant with more than authTokens:
                    // it also gets impressionHelper and discountLabelMapper, the same
                    // provider-backed trio ItemViewActivity receives, without a sharing service or
                    // data source.
                    BrowseBucketComponent component = (BrowseBucketComponent) generatedComponent();
                    BrowseBucketActivity browseBucketActivity = (BrowseBucketActivity) this;
                    AppSingletonProvider provider = ((ActivityComponentImpl) component).singletonProvider;
                    browseBucketActivity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    browseBucketActivity.impressionHelper = (ImpressionHelper) provider.impressionHelperProvider.get();
                    browseBucketActivity.discountLabelMapper = (DiscountLabelMapper) provider.discountLabelMapperProvider.get();
                }
                return;
            case 26:
                if (!this.injected) {
                    this.injected = true;
                    // ContactUsActivity is variant 26, whose constructor added
                    // ContextAvailableListener index 1, and like the later listener variants it
                    // receives authTokens only.
                    ManufacturerFragment component = (ManufacturerFragment) generatedComponent();
                    ((ContactUsActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 27:
                if (!this.injected) {
                    this.injected = true;
                    // AutoRefundActivity is variant 27, built with listener index 2.
                    AutoRefundComponent component = (AutoRefundComponent) generatedComponent();
                    ((AutoRefundActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            case 28:
                if (!this.injected) {
                    this.injected = true;
                    // Co2eSavedActivity is variant 28, built with listener index 3.
                    DranoNiaComponent component = (DranoNiaComponent) generatedComponent();
                    ((Co2eSavedActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
            // Reached by variant 29 and by any value outside 0 to 28, so such an instance must be
            // a MoneySavedActivity or the cast below throws.
            default:
                if (!this.injected) {
                    this.injected = true;
                    // As variant 29 this activity added listener index 4 at construction; a value
                    // above 29 or below 0 would instead have passed 2 to a_2.I.
                    MoneySavedComponent component = (MoneySavedComponent) generatedComponent();
                    ((MoneySavedActivity) this).authTokens = (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                return;
        }
    }
}

package app.activities.base

import accountdetails.AccountDetailsActivityInjector
import addvoucher.AddVoucherActivityInjector
import app.activity.OrderListActivityInjector
import app.autorefund.AutoRefundComponent
import app.badges.ItemClickListener
import app.callbacks.SeltaRiaListComponent
import app.charity.CharityDocumentsComponent
import app.contactus.ManufacturerFragment
import app.deeplink.DeepLinkComponent
import app.destination.HelpCenterComponent
import app.donation.ui.DonationComponent
import app.dordanex.BrowseBucketComponent
import app.dranonia.DranoNiaComponent
import app.howdoesitwork.HowDoesItWorkComponent
import app.invitefriends.InviteFriendsActivityInjector
import app.locationpicker.LocationPickerComponent
import app.login.email.EmailAccessComponent
import app.login.email.EmailCodeAccessComponent
import app.login.terms.TermsAccessComponent
import app.login2.LoginComponent
import app.main.MainComponent
import app.manufacturerabout.ManufacturerAboutComponent
import app.manufacturerorder.ManufacturerOrderComponent
import app.onboarding.OnboardingComponent
import app.optin.OptInComponent
import app.payment.detail.PaymentDetailActivityInjector
import app.privacy.listeners.PrivacyActionActivityInjector
import app.seltaria.favorites.SeltaRiaFavoritesComponent
import app.seltaria.tracking.SeltaRiaItemComponent
import app.storeview.StoreViewComponent
import app.ui.MoneySavedComponent
import app.ui.consent.TrackingConsentActivityInjector
import app.ui.consent.TrackingConsentDetailActivityInjector
import app.ui.dispatch.PostPurchaseComponent
import editaddress.EditAddressActivityInjector
import editdata.EditDataActivityInjector
import hiddenstores.HiddenStoresActivityInjector
import legal.LegalActivityInjector
import notificationsettings.NotificationSettingsActivityInjector
import rating.RatingComponent
import settings.SettingsActivityInjector
import splash.SplashComponent
import storelogin.StoreLoginActivityInjector
import valravik.DemographicsActivityComponent
import voucher.VoucherClaimedActivityInjector
import voucher.detail.VoucherDetailActivityInjector

/**
 * The activity component, as Hilt's managers hold it; the activities' injectors reach it under their
 * own component types.
 */
interface ActivityComponent : dagger.hilt.android.components.ActivityComponent, SplashComponent,
    DemographicsActivityComponent, RatingComponent, ItemClickListener, CharityDocumentsComponent,
    DeepLinkComponent, DonationComponent, SeltaRiaFavoritesComponent, SeltaRiaItemComponent,
    SeltaRiaListComponent, HelpCenterComponent, HowDoesItWorkComponent, LocationPickerComponent,
    LoginComponent, EmailAccessComponent, EmailCodeAccessComponent, OnboardingComponent, OptInComponent,
    TermsAccessComponent, MainComponent, ManufacturerAboutComponent, ManufacturerOrderComponent,
    PostPurchaseComponent, StoreViewComponent, BrowseBucketComponent, ManufacturerFragment,
    AutoRefundComponent, DranoNiaComponent, MoneySavedComponent, OrderListActivityInjector,
    LegalActivityInjector, PrivacyActionActivityInjector, TrackingConsentActivityInjector,
    TrackingConsentDetailActivityInjector, SettingsActivityInjector, AccountDetailsActivityInjector,
    EditDataActivityInjector, EditAddressActivityInjector, HiddenStoresActivityInjector,
    NotificationSettingsActivityInjector, PaymentDetailActivityInjector, VoucherClaimedActivityInjector,
    AddVoucherActivityInjector, VoucherDetailActivityInjector, StoreLoginActivityInjector,
    InviteFriendsActivityInjector

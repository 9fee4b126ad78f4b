/*
 * Builds view models on demand: get() reads the fixed switchId and constructs the one view model
 * class assigned to that number, from 0 to 61, returning it as Any. Most constructor arguments
 * come from the singleton component, each fetched through its provider's get() and cast to the
 * type the constructor expects. The view model component supplies the savedStateHandle and,
 * through singletonC, the inputs for helpers built inline such as CharityRepository,
 * PaymentRepository and HelpCenterContent. Each call to get() constructs a new view model object.
 * Case 58 also reads, and on first use writes, a stored consent screen id before building its view
 * model.
 */
package app.di

import app.api.ApiService
import charity.CharityRepository
import com.app.tgtg.activities.BaseActivityViewModel
import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.activities.charity.CharityDocumentsViewModel
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.activities.donations.DonationViewModel
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkViewModel
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.SplashViewModel
import com.app.tgtg.activities.login.optin.OptInViewModel
import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsViewModel
import com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel
import com.app.tgtg.activities.main.fragments.mystore.viewmodel.MyStoreViewModel
import com.app.tgtg.activities.main.fragments.profile.ProfileViewModel
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel
import com.app.tgtg.activities.postpurchase.notification.NotificationExplanationViewModel
import com.app.tgtg.activities.postpurchase.phone.PhonePromptViewModel
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import com.app.tgtg.activities.rating.RatingViewModel
import com.app.tgtg.activities.storeview.StorePreviewViewModel
import com.app.tgtg.activities.storeview.StoreViewModel
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel
import com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedViewModel
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListViewModel
import com.app.tgtg.activities.tabmepage.legal.LegalViewModel
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.activities.tabmepage.settings.SettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreViewModel
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsViewModel
import com.app.tgtg.activities.webview.WebViewViewModel
import com.app.tgtg.customview.manufactureaddressfragment.ManufactureAddressFragmentViewModel
import com.app.tgtg.customview.serverselector.ServerSelectorViewModel
import app.AppPreferences2 as LibFile
import app.LocationTracker
import app.StateHolder
import app.TrackingSettingsRepository
import helpdesk.HelpCenterContent
import app.notifications.LocalNotificationManager
import app.order.repository.OrderRepository
import app.checkout.payment.PaymentRepository
import app.data2.AppRepository
import app.data2.AuthService
import app.data2.ContactUsRepository
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.FavoritesRepository
import app.data2.OrderRepository as OrderStatusRepository
import app.data2.ProfileRepository
import app.data2.StoreLocationRepository
import app.data2.StoreRepository
import app.data2.UserBadgeRepository
import app.data2.UserRepository
import app.data2.VerificationRepository
import app.data2.VoucherRepository
import tracking.EventTrackingManager
import app.ui2.DiscountLabelMapper
import app.ui2.ImpressionHelper
import util.PaymentHelper
import app.ui2.ServerHolder
import widgetupdate.FavouriteWidgetRepository
import java.util.UUID

/**
 * Creates the view model selected by [switchId] from the singleton and view model component dependencies.
 */
class ViewModelInstanceProvider(
    val singletonComponent: AppSingletonProvider,
    val viewModelComponent: ViewModelComponentImpl,
    val switchId: Int,
) : javax.inject.Provider<Any> {
    /**
     * The branch matching switchId is the return value, and no other branch runs. Kotlin evaluates
     * arguments left to right, so providers are queried in the order they appear in each
     * constructor call. An `as` cast on a provider result of another runtime type throws
     * ClassCastException before the view model is built. Any id outside 0 to 61 reaches else and
     * throws AssertionError holding that id. A new view model therefore needs both a new branch
     * here and a caller that passes its number.
     */
    override fun get(): Any = when (switchId) {
        // Case 0 shows the common shape. The SavedStateHandle held by the view model component
        // comes first, then a singleton repository and the event tracking manager, each requested
        // from its provider on this call.
        0 -> {
            AddVoucherViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // provideUserDao is called on AppSingletonProvider with the singleton component instead of
        // through a provider field. Its result is passed without a cast, so its declared return
        // type must already fit the constructor parameter at compile time.
        1 -> {
            AutoRefundViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.contactUsRepositoryProvider.get() as ContactUsRepository,
                singletonComponent.orderRepositoryProvider.get() as OrderRepository,
                AppSingletonProvider.provideUserDao(singletonComponent)
            )
        }
        // The instance from workManagerProvider is cast to UserRepository here and in most later
        // branches. If that provider yields another type at runtime, every such branch fails with
        // ClassCastException at this cast.
        2 -> {
            BadgesViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userBadgeRepositoryProvider.get() as UserBadgeRepository,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // Worked example: for switchId 3, the when picks this branch. It makes one get() call on
        // appRepositoryProvider, casts the result to AppRepository and returns the new
        // BaseActivityViewModel as Any.
        3 -> {
            BaseActivityViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository
            )
        }
        // Takes no SavedStateHandle, so it depends only on singleton inputs. EventTracker and
        // EventTrackingManager come from separate providers, and both are passed.
        4 -> {
            BrowseBucketViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            )
        }
        // provideSyncWorker is invoked here as a function of the singleton component, so
        // BrowseViewModel receives whatever that call returns each time this branch runs. The
        // argument list spans ten dependencies, in the order the constructor declares them.
        5 -> {
            BrowseViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.stateHolderProvider.get() as StateHolder,
                singletonComponent.workManagerProvider.get() as UserRepository,
                AppSingletonProvider.provideSyncWorker(singletonComponent),
                singletonComponent.favoritesRepositoryProvider.get() as FavoritesRepository,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
                singletonComponent.discountLabelMapperProvider.get() as DiscountLabelMapper
            )
        }
        // This view model and those in cases 34, 35 and 36 take only the UserRepository, so each
        // of them requests a single provider.
        6 -> {
            CareersCardViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        // CharityRepository is constructed inline for each view model rather than fetched from a
        // provider. The `!!` on the holder's context makes this branch throw NullPointerException
        // if that context is still null. Cases 26 and 40 build it the same way.
        7 -> {
            CharityDocumentsViewModel(
                viewModelComponent.savedStateHandle,
                CharityRepository(viewModelComponent.singletonC.applicationContextHolder.context!!)
            )
        }
        // Cases 8, 10, 27 and 33 share the same two arguments in the same order: UserRepository,
        // then EventTrackingManager.
        8 -> {
            Co2eSavedViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // Shares the order repository, contact-us repository and user DAO sources with case 1. A
        // change to how any of those is obtained therefore affects both branches.
        9 -> {
            // The application found by Contexts.getApplication must be non-null, or `!!` throws
            // NullPointerException before the view model exists. Case 42 relies on the same call.
            ContactUsViewModel(
                dagger.hilt.android.internal.Contexts.getApplication(singletonComponent.applicationContextHolder.context)!!,
                viewModelComponent.savedStateHandle,
                singletonComponent.orderRepositoryProvider.get() as OrderRepository,
                AppSingletonProvider.provideUserDao(singletonComponent),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.contactUsRepositoryProvider.get() as ContactUsRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.appRepositoryProvider.get() as AppRepository
            )
        }
        10 -> {
            DemographicsViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // Besides discovery data it receives the StateHolder and the VoucherRepository. The
        // StateHolder provider is also used by cases 5, 16 and 30.
        11 -> {
            DiscoverViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.stateHolderProvider.get() as StateHolder,
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            )
        }
        // Receives ApiService directly rather than a repository wrapping it. Cases 14, 20, 40 and
        // 41 do the same.
        12 -> {
            DonationViewModel(
                singletonComponent.apiServiceProvider.get() as ApiService,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        13 -> {
            EditDataViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.appRepositoryProvider.get() as AppRepository
            )
        }
        14 -> {
            EmailPromptViewModel(
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.apiServiceProvider.get() as ApiService
            )
        }
        // PaymentRepository is built inline from the event DAO, ApiService and UserRepository, all
        // taken through viewModelComponent.singletonC. The other arguments here use
        // singletonComponent. Case 42 builds PaymentRepository with the same three inputs, so a
        // change to its constructor means editing both branches.
        15 -> {
            EmbeddedCheckoutViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                PaymentRepository(
                    AppSingletonProvider.provideEventDao(viewModelComponent.singletonC),
                    viewModelComponent.singletonC.apiServiceProvider.get() as ApiService,
                    viewModelComponent.singletonC.workManagerProvider.get() as UserRepository
                ),
                AppSingletonProvider.provideSyncWorker(singletonComponent),
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository
            )
        }
        16 -> {
            FiltersViewModel(
                singletonComponent.stateHolderProvider.get() as StateHolder,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        17 -> {
            SeltaRiaFavoritesListViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository
            )
        }
        // ImpressionHelper is passed only to this branch and cases 26 and 32. Here the
        // SavedStateHandle is the third argument rather than the first, matching this
        // constructor's parameter order.
        18 -> {
            SeltaRiaItemViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.savedStateHandle,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.impressionHelperProvider.get() as ImpressionHelper
            )
        }
        // favoritesRepositoryProvider is used only here and in case 5.
        19 -> {
            FragmentFavoritesViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.favoritesRepositoryProvider.get() as FavoritesRepository,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            )
        }
        20 -> {
            FragmentManufacturerViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.apiServiceProvider.get() as ApiService,
                AppSingletonProvider.provideSyncWorker(singletonComponent)
            )
        }
        21 -> {
            FragmentMePageViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            )
        }
        // HelpCenterContent is created inline for every help center view model. It is built from a
        // UserRepository and provideSyncWorker, both reached through
        // viewModelComponent.singletonC, while the outer UserRepository argument comes from
        // singletonComponent.
        22 -> {
            HelpCenterViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                HelpCenterContent(
                    viewModelComponent.singletonC.workManagerProvider.get() as UserRepository,
                    AppSingletonProvider.provideSyncWorker(viewModelComponent.singletonC)
                )
            )
        }
        23 -> {
            HiddenStoresViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        24 -> {
            HowDoesItWorkViewModel(
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        25 -> {
            InviteFriendsViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // Has nine arguments, with the SavedStateHandle in fourth place. CharityRepository is
        // built inline as in case 7, so the same `!!` on the application context applies here.
        26 -> {
            ItemViewViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.savedStateHandle,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
                CharityRepository(viewModelComponent.singletonC.applicationContextHolder.context!!),
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.impressionHelperProvider.get() as ImpressionHelper
            )
        }
        27 -> {
            LegalViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // StoreLocationRepository does not come from a provider. A new one wraps the ApiService
        // from viewModelComponent.singletonC each time this branch runs.
        28 -> {
            LocationPickerViewModel(
                StoreLocationRepository(viewModelComponent.singletonC.apiServiceProvider.get() as ApiService),
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // Calls both AppSingletonProvider.provideWorkManager and provideSyncWorker with the
        // singleton component; no other branch calls provideWorkManager.
        // trackingSettingsRepositoryProvider is used only here and in case 58.
        29 -> {
            LoginViewModel(
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.authServiceProvider.get() as AuthService,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.verificationRepositoryProvider.get() as VerificationRepository,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                AppSingletonProvider.provideWorkManager(singletonComponent),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.trackingSettingsRepositoryProvider.get() as TrackingSettingsRepository,
                AppSingletonProvider.provideSyncWorker(singletonComponent)
            )
        }
        // Two types named OrderRepository are used. orderStatusRepositoryProvider is cast to the
        // app.data2 type imported under the alias OrderStatusRepository, and
        // orderRepositoryProvider is cast to app.order.repository.OrderRepository. Case 57 also
        // takes both.
        30 -> {
            MainActivityViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.orderStatusRepositoryProvider.get() as OrderStatusRepository,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.orderRepositoryProvider.get() as OrderRepository,
                AppSingletonProvider.provideNotificationCompat(singletonComponent),
                AppSingletonProvider.provideSyncWorker(singletonComponent),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.stateHolderProvider.get() as StateHolder,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            )
        }
        31 -> {
            // The event tracking manager is fetched into a local before the UserRepository. Its
            // provider is therefore queried first, even though it is the second constructor
            // argument. Cases 43 and 44 follow the same order.
            val eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ManufactureAddressFragmentViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                eventTrackingManager
            )
        }
        // Takes exactly the argument list of case 18, in the same order, so both branches change
        // together if those dependencies change.
        32 -> {
            ManufacturerItemDetailsViewModel(
                singletonComponent.discoverRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.savedStateHandle,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.eventTrackerProvider.get() as EventTracker,
                singletonComponent.impressionHelperProvider.get() as ImpressionHelper
            )
        }
        33 -> {
            MoneySavedViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        34 -> {
            MyStoreViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        35 -> {
            NotLiveHereViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        36 -> {
            NotificationExplanationViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        37 -> {
            NotificationSettingsViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                AppSingletonProvider.provideSyncWorker(singletonComponent),
                viewModelComponent.savedStateHandle
            )
        }
        // provideNotificationCompat is called only here and in case 30.
        38 -> {
            OptInViewModel(
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                AppSingletonProvider.provideNotificationCompat(singletonComponent)
            )
        }
        39 -> {
            OrderListViewModel(
                singletonComponent.orderRepositoryProvider.get() as OrderRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // This is the third branch to build CharityRepository inline from the application context
        // with `!!`, after cases 7 and 26.
        40 -> {
            OrderViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.orderRepositoryProvider.get() as OrderRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.apiServiceProvider.get() as ApiService,
                CharityRepository(viewModelComponent.singletonC.applicationContextHolder.context!!)
            )
        }
        // The event DAO comes from provideEventDao(singletonComponent) here. Cases 15 and 42
        // obtain it through viewModelComponent.singletonC when they build PaymentRepository.
        41 -> {
            PaymentDetailViewModel(
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.apiServiceProvider.get() as ApiService,
                AppSingletonProvider.provideEventDao(singletonComponent),
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        // PaymentHelper is created with no arguments on every call, so each PaymentViewModel gets
        // its own helper object. The PaymentRepository beside it is built exactly as in case 15.
        42 -> {
            PaymentViewModel(
                dagger.hilt.android.internal.Contexts.getApplication(singletonComponent.applicationContextHolder.context)!!,
                viewModelComponent.savedStateHandle,
                PaymentRepository(
                    AppSingletonProvider.provideEventDao(viewModelComponent.singletonC),
                    viewModelComponent.singletonC.apiServiceProvider.get() as ApiService,
                    viewModelComponent.singletonC.workManagerProvider.get() as UserRepository
                ),
                PaymentHelper(),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        43 -> {
            val eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            PhonePromptViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                eventTrackingManager
            )
        }
        // As in case 31, the tracking manager is resolved before the UserRepository. The
        // SavedStateHandle, the repository and the manager are then passed in constructor order.
        44 -> {
            val eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            PostPurchaseViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository,
                eventTrackingManager
            )
        }
        45 -> {
            PrivacyActionViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            )
        }
        46 -> {
            ProfileViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.profileRepositoryProvider.get() as ProfileRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.serverHolderProvider.get() as ServerHolder
            )
        }
        // The settings ProfileViewModel is named by its full package because the imported simple
        // name ProfileViewModel refers to the main fragments class used in case 46. Without the
        // qualifier, this call would resolve to that class.
        47 -> {
            com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                AppSingletonProvider.provideSyncWorker(singletonComponent),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        48 -> {
            PurchaseSuccessViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        49 -> {
            RatingViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.orderRepositoryProvider.get() as OrderRepository,
                AppSingletonProvider.provideSyncWorker(singletonComponent),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // contactUsRepositoryProvider feeds this branch and cases 1 and 9.
        50 -> {
            RecommendStoreViewModel(
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.contactUsRepositoryProvider.get() as ContactUsRepository
            )
        }
        // serverHolderProvider feeds this branch and cases 46 and 52.
        51 -> {
            ServerSelectorViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.serverHolderProvider.get() as ServerHolder
            )
        }
        // authServiceProvider is used here and in cases 29 and 53.
        52 -> {
            SettingsViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.authServiceProvider.get() as AuthService,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
                singletonComponent.serverHolderProvider.get() as ServerHolder
            )
        }
        // The applicationScopeProvider result is cast to ho.c0_2 before it is passed, and no other
        // branch uses that provider. The SavedStateHandle is the last argument here.
        53 -> {
            SplashViewModel(
                singletonComponent.applicationScopeProvider.get() as ho.c0_2,
                singletonComponent.verificationRepositoryProvider.get() as VerificationRepository,
                singletonComponent.authServiceProvider.get() as AuthService,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.savedStateHandle
            )
        }
        // storeRepositoryProvider is used here and in cases 55 and 56.
        54 -> {
            StoreLoginViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.storeRepositoryProvider.get() as StoreRepository,
                AppSingletonProvider.provideSyncWorker(singletonComponent)
            )
        }
        // StorePreviewViewModel and the StoreViewModel in case 56 receive the same five arguments
        // in the same order.
        55 -> {
            StorePreviewViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.storeRepositoryProvider.get() as StoreRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                viewModelComponent.savedStateHandle
            )
        }
        56 -> {
            StoreViewModel(
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.storeRepositoryProvider.get() as StoreRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.locationTrackerProvider.get() as LocationTracker,
                viewModelComponent.savedStateHandle
            )
        }
        // localNotificationManagerProvider, provideFavoriteDao and dataStoreProvider appear only
        // in this branch. The dataStoreProvider result is passed without a cast, so its declared
        // type must already match the parameter.
        57 -> {
            QuaraRioOrderViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.orderRepositoryProvider.get() as OrderRepository,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.orderStatusRepositoryProvider.get() as OrderStatusRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                AppSingletonProvider.provideSyncWorker(singletonComponent),
                singletonComponent.localNotificationManagerProvider.get() as LocalNotificationManager,
                AppSingletonProvider.provideFavoriteDao(singletonComponent),
                AppSingletonProvider.provideUserDao(singletonComponent),
                singletonComponent.dataStoreProvider.get()
            )
        }
        58 -> {
            // The three dependencies are fetched into locals before the preference lookup. Their
            // providers therefore run first, in this order, and any ClassCastException from them
            // happens before the consent id can be written.
            val userRepository = singletonComponent.workManagerProvider.get() as UserRepository
            val eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            val trackingSettingsRepository =
                singletonComponent.trackingSettingsRepositoryProvider.get() as TrackingSettingsRepository
            singletonComponent.libFileProvider.get() as LibFile
            // Reuses the stored consent screen id, creating and saving one on first use
            val consentScreenUUID = LibFile.appsettings.getString("consentScreenUUID", null)
                ?: UUID.randomUUID().toString().also {
                    // On the first call, getString returns null, so a random UUID string of 36
                    // characters is generated and stored under consentScreenUUID with apply(). In
                    // SharedPreferences, apply() updates memory at once and writes to disk in the
                    // background, so a later call finds the stored value and reuses the same id.
                    LibFile.appsettings.edit().putString("consentScreenUUID", it).apply()
                }
            // The consentStringProvider value is cast to String when the constructor is called, so
            // a null or non-String result throws at that cast before the view model exists.
            TrackingConsentViewModel(
                viewModelComponent.savedStateHandle,
                userRepository,
                eventTrackingManager,
                trackingSettingsRepository,
                consentScreenUUID,
                singletonComponent.consentStringProvider.get() as String
            )
        }
        // Takes the same three arguments in the same order as InviteFriendsViewModel in case 25.
        59 -> {
            VoucherClaimedViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            )
        }
        // voucherRepositoryProvider is used here and in cases 0, 11, 30 and 41.
        60 -> {
            VoucherDetailViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository
            )
        }
        // This is the highest-numbered branch. An id of 62 or more, or any negative id, skips it
        // and reaches the else that throws AssertionError.
        61 -> {
            WebViewViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.workManagerProvider.get() as UserRepository
            )
        }
        else -> throw AssertionError(switchId)
    }
}

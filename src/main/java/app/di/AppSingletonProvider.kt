/*
 * Holds the application-scoped object graph: six constructor-supplied modules stored as public
 * fields, and one ProviderHolder per binding, each created from this object and a numeric id. Some
 * holders are also exposed under a second name. Those aliases are plain vals copied during
 * construction, so Kotlin's top-to-bottom property initialization needs each alias to sit below
 * its source field. The companion's functions build DAOs, NotificationManagerCompat, WorkManager
 * and ExperimentManager by reading those fields at call time. retainedComponentBuilder hands this
 * same object to every activity-retained component it builds.
 */
package app.di

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.ui2.ExperimentManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import appcontext.ApplicationContextHolder
import buckets.BucketFactory
import checks.NullChecks
import com.app.tgtg.gateway.local.LocalDatabase
import com.google.android.gms.internal.measurement.m0_2
import components.ComponentHolder
import dagger.hilt.android.internal.managers.d_2
import dagger.hilt.android.internal.managers.i_2
import app.BioDataDao
import app.BriefOrderDao
import app.OrderDao
import app.data2.UserRepository
import tracking.EventTrackingManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import app.AppPreferences2
import app.AppSettingsLoader
import app.AuthTokens
import app.LocationTracker
import app.StateHolder
import app.TrackingSettingsRepository
import app.UserStore
import app.analytics.trackers.ActivityLogger
import app.analytics.trackers.ConnectivityMonitor
import app.analytics.trackers.ImageLoader
import app.analytics.trackers.SessionTracker
import app.analytics.trackers.UserSessionStore
import app.api.ApiService
import app.api.AuthApiService
import app.data2.AppRepository
import app.data2.AuthService
import app.data2.ContactUsRepository
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.FavoritesRepository
import app.data2.ProfileRepository
import app.data2.StoreRepository
import app.data2.UserBadgeRepository
import app.data2.VerificationRepository
import app.data2.VoucherRepository
import app.notifications.LocalNotificationManager
import app.order.repository.OrderRepository
import app.ui2.DiscountLabelMapper
import app.ui2.ImpressionHelper
import app.ui2.ServerHolder
import widgetupdate.FavouriteWidgetRepository
import entrypoints.AppComponent
import entrypoints.BindingProvider
import app.itemdetails.ComponentMarker
import injection.ApplicationEntryPoint
import app.network.NetworkModule
import provider.ProviderHolder
import providercache.CachedProviders
import providerfactory.ProviderFactory
import qualifiers.QualifierHelper
import androidx.work.WorkManager as WidgetDataSource

class AppSingletonProvider(
    applicationContextHolder: ApplicationContextHolder,
    moduleProviderD: m0_2,
    dispatcherHolder: BucketFactory,
    moduleProviderC: m0_2,
    qualifierHelper: QualifierHelper,
    applicationHolder: NetworkModule
) : SpecificService, AppComponent, BindingProvider, ApplicationEntryPoint, ComponentHolder, d_2, i_2,
    ComponentMarker {
    /**
     * Always this same instance, and it is set before any holder field below is created.
     */
    @JvmField
    val appComponent: AppSingletonProvider = this
    @JvmField
    val applicationContextHolder: ApplicationContextHolder = applicationContextHolder
    /**
     * Stored from the constructor parameter named applicationHolder; the other five parameters
     * keep their own names as fields.
     */
    @JvmField
    val networkModule: NetworkModule = applicationHolder
    /**
     * moduleProviderC and moduleProviderD share the type m0_2, and the constructor takes D before
     * C, so positional callers must pass them in that order or the two swap silently.
     */
    @JvmField
    val moduleProviderC: m0_2 = moduleProviderC
    @JvmField
    val moduleProviderD: m0_2 = moduleProviderD
    @JvmField
    val qualifierHelper: QualifierHelper = qualifierHelper
    @JvmField
    val dispatcherHolder: BucketFactory = dispatcherHolder

    // Each provider is bound to a component binding by its numeric id.
    @JvmField
    var authDataStoreProvider: ProviderHolder<DataStore<Preferences>> = ProviderFactory.create(this, 5)
    /**
     * Declaration order is not id order (5, 4, 7, 6 and so on), and every id from 0 to 44 appears
     * exactly once across the holder fields.
     */
    @JvmField
    var authTokensProvider: ProviderHolder<AuthTokens> = ProviderFactory.create(this, 4)
    @JvmField
    var appPreferencesProvider: ProviderHolder<AppPreferences2> = ProviderFactory.create(this, 7)
    /** Getting it makes sure the preference files are open before LibFile's statics are read. */
    @JvmField
    val libFileProvider: ProviderHolder<AppPreferences2> = appPreferencesProvider
    @JvmField
    var serverHolderProvider: ProviderHolder<ServerHolder> = ProviderFactory.create(this, 6)
    @JvmField
    var correlationIdProvider: ProviderHolder<String> = ProviderFactory.create(this, 8)
    @JvmField
    var authApiServiceProvider: ProviderHolder<AuthApiService> = ProviderFactory.create(this, 3)
    @JvmField
    var apiServiceProvider: ProviderHolder<ApiService> = ProviderFactory.create(this, 2)
    @JvmField
    var authServiceProvider: ProviderHolder<AuthService> = ProviderFactory.create(this, 1)
    @JvmField
    var backgroundScopeProvider: ProviderHolder<CoroutineScope> = ProviderFactory.create(this, 10)
    /**
     * Same holder object as backgroundScopeProvider, copied at construction; if
     * backgroundScopeProvider is reassigned later, this field keeps the old holder.
     */
    @JvmField
    val applicationScopeProvider: ProviderHolder<CoroutineScope> = backgroundScopeProvider
    @JvmField
    var locationTrackerProvider: ProviderHolder<LocationTracker> = ProviderFactory.create(this, 11)
    @JvmField
    var userStoreProvider: ProviderHolder<UserStore> = ProviderFactory.create(this, 12)
    @JvmField
    var sessionTrackerProvider: ProviderHolder<SessionTracker> = ProviderFactory.create(this, 14)
    @JvmField
    var imageLoaderProvider: ProviderHolder<ImageLoader> = ProviderFactory.create(this, 15)
    @JvmField
    var activityLoggerProvider: ProviderHolder<ActivityLogger> = ProviderFactory.create(this, 16)
    @JvmField
    var userSessionStoreProvider: ProviderHolder<UserSessionStore> = ProviderFactory.create(this, 17)
    @JvmField
    var trackingDataStoreProvider: ProviderHolder<DataStore<Preferences>> = ProviderFactory.create(this, 19)
    @JvmField
    var deviceIdProvider: ProviderHolder<String> = ProviderFactory.create(this, 20)
    /** The same string that TrackingSettingsRepository gets as its deviceCountry. */
    @JvmField
    val consentStringProvider: ProviderHolder<String> = deviceIdProvider
    @JvmField
    var trackingSettingsRepositoryProvider: ProviderHolder<TrackingSettingsRepository> = ProviderFactory.create(this, 18)
    @JvmField
    var connectivityMonitorProvider: ProviderHolder<ConnectivityMonitor> = ProviderFactory.create(this, 21)
    @JvmField
    var eventTrackingManagerProvider: ProviderHolder<EventTrackingManager> = ProviderFactory.create(this, 13)
    @JvmField
    var localDatabaseProvider: ProviderHolder<LocalDatabase> = ProviderFactory.create(this, 22)
    /**
     * This holder is typed for UserRepository, not WorkManager; the WorkManager instance comes
     * from provideWorkManager in the companion.
     */
    @JvmField
    var workManagerProvider: ProviderHolder<UserRepository> = ProviderFactory.create(this, 9)
    /**
     * Alias copied from workManagerProvider at construction, so it does not follow later
     * reassignment of that var.
     */
    @JvmField
    val userRepositoryProvider: ProviderHolder<UserRepository> = workManagerProvider
    @JvmField
    var dataOrderRepositoryProvider: ProviderHolder<app.data2.OrderRepository> = ProviderFactory.create(this, 25)
    /**
     * Alias of the app.data2.OrderRepository holder (id 25), which is a different type from the
     * app.order.repository.OrderRepository held by orderRepositoryProvider (id 24).
     */
    @JvmField
    val orderStatusRepositoryProvider: ProviderHolder<app.data2.OrderRepository> = dataOrderRepositoryProvider
    @JvmField
    var orderRepositoryProvider: ProviderHolder<OrderRepository> = ProviderFactory.create(this, 24)
    @JvmField
    var voucherRepositoryProvider: ProviderHolder<VoucherRepository> = ProviderFactory.create(this, 26)
    @JvmField
    var appSettingsLoaderProvider: ProviderHolder<AppSettingsLoader> = ProviderFactory.create(this, 28)
    @JvmField
    var appRepositoryProvider: ProviderHolder<AppRepository> = ProviderFactory.create(this, 27)
    /**
     * Alias of appRepositoryProvider, copied at construction.
     */
    @JvmField
    val repositoryProvider: ProviderHolder<AppRepository> = appRepositoryProvider
    @JvmField
    var favouriteWidgetRepositoryProvider: ProviderHolder<FavouriteWidgetRepository> = ProviderFactory.create(this, 29)
    @JvmField
    var verificationRepositoryProvider: ProviderHolder<VerificationRepository> = ProviderFactory.create(this, 23)
    /**
     * Ids 0, 30 and 31 are typed Any and are wrapped as IndexedProvider and passed through
     * CachedProviders.of, instead of being made by ProviderFactory.create.
     */
    @JvmField
    var bindingProvider0: ProviderHolder<Any> = CachedProviders.of(IndexedProvider(this, 0))
    @JvmField
    var bindingProvider30: ProviderHolder<Any> = CachedProviders.of(IndexedProvider(this, 30))
    @JvmField
    var bindingProvider31: ProviderHolder<Any> = CachedProviders.of(IndexedProvider(this, 31))
    /**
     * One of four DataStore<Preferences> holders (ids 5, 19, 33 and 44); nothing but the id tells
     * them apart, so swapping ids mixes up the stores.
     */
    @JvmField
    var eventDataStoreProvider: ProviderHolder<DataStore<Preferences>> = ProviderFactory.create(this, 33)
    @JvmField
    var eventTrackerProvider: ProviderHolder<EventTracker> = ProviderFactory.create(this, 32)
    @JvmField
    var impressionHelperProvider: ProviderHolder<ImpressionHelper> = ProviderFactory.create(this, 34)
    @JvmField
    var discountLabelMapperProvider: ProviderHolder<DiscountLabelMapper> = ProviderFactory.create(this, 35)
    @JvmField
    var localNotificationManagerProvider: ProviderHolder<LocalNotificationManager> = ProviderFactory.create(this, 36)
    @JvmField
    var contactUsRepositoryProvider: ProviderHolder<ContactUsRepository> = ProviderFactory.create(this, 37)
    @JvmField
    var userBadgeRepositoryProvider: ProviderHolder<UserBadgeRepository> = ProviderFactory.create(this, 38)
    @JvmField
    var favoritesRepositoryProvider: ProviderHolder<FavoritesRepository> = ProviderFactory.create(this, 40)
    @JvmField
    var discoverRepositoryProvider: ProviderHolder<DiscoverRepository> = ProviderFactory.create(this, 39)
    @JvmField
    var stateHolderProvider: ProviderHolder<StateHolder> = ProviderFactory.create(this, 41)
    @JvmField
    var profileRepositoryProvider: ProviderHolder<ProfileRepository> = ProviderFactory.create(this, 42)
    @JvmField
    var storeRepositoryProvider: ProviderHolder<StoreRepository> = ProviderFactory.create(this, 43)
    @JvmField
    var dataStoreProvider: ProviderHolder<DataStore<Preferences>> = ProviderFactory.create(this, 44)

    /**
     * Each function takes the provider instance as an argument and reads its fields when called;
     * none stores its result on the provider.
     */
    companion object {
        @JvmStatic
        fun provideEventDao(provider: AppSingletonProvider): BioDataDao {
            val database = provider.localDatabaseProvider.get()
            val result: BioDataDao = database.bioDataDao()
            NullChecks.checkProvided(result)
            return result
        }

        @JvmStatic
        fun provideUserDao(provider: AppSingletonProvider): BriefOrderDao {
            val database = provider.localDatabaseProvider.get()
            val result: BriefOrderDao = database.briefOrderDao()
            NullChecks.checkProvided(result)
            return result
        }

        @JvmStatic
        fun provideFavoriteDao(provider: AppSingletonProvider): OrderDao {
            val database = provider.localDatabaseProvider.get()
            val result: OrderDao = database.orderDao()
            NullChecks.checkProvided(result)
            return result
        }

        @JvmStatic
        fun provideSyncWorker(provider: AppSingletonProvider): ExperimentManager {
            // A new ExperimentManager is built on every call around the UserRepository from
            // workManagerProvider.
            return ExperimentManager(provider.workManagerProvider.get() as UserRepository)
        }

        @JvmStatic
        fun provideNotificationCompat(provider: AppSingletonProvider): NotificationManagerCompat {
            // The context is checked before use, then NotificationManagerCompat.from wraps it, and
            // the wrapper is checked again before it is returned.
            val context: Context = provider.applicationContextHolder.context
            NullChecks.checkProvided(context)
            val result: NotificationManagerCompat = NotificationManagerCompat.from(context)
            NullChecks.checkProvided(result)
            return result
        }

        @JvmStatic
        fun provideWorkManager(provider: AppSingletonProvider): WidgetDataSource {
            val context: Context = provider.applicationContextHolder.context
            NullChecks.checkProvided(context)
            // WidgetDataSource is an import alias for androidx WorkManager, so this returns the
            // process-wide WorkManager from getInstance.
            val result: WidgetDataSource = WidgetDataSource.getInstance(context)
            NullChecks.checkProvided(result)
            return result
        }
    }

    /** Hilt's managers build each activity's retained component through this. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // The holder argument is ignored and the same builder is returned, so build always
            // creates the component from this provider alone.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

            override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(this@AppSingletonProvider)
        }
}

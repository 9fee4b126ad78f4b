/*
 * Builds the application's shared services on demand as a Provider<Any>, whose get() picks one
 * recipe by providerIndex and returns the result as Any. Each recipe reads its dependencies from
 * the AppSingletonProvider component, either through its provider fields or its static provide
 * helpers, so asking for one service can recursively build the services it needs. Networking flows
 * from the server holder, auth tokens and correlation id into two Retrofit clients, and most
 * repositories then receive the resulting ApiService. Several recipes build DataStores seeded by a
 * migration from a named preferences file, and one builds the local database with its migration
 * chain.
 */
package app.di

import app.AppPreferences2
import app.AppSettingsLoader
import app.AuthTokens
import app.CoroutineUtils
import app.LocationTracker
import app.StateHolder
import app.TrackingSettingsRepository
import app.UserStore
import tracking.EventTrackingManager
import app.analytics.trackers.ActivityLogger
import app.analytics.trackers.ConnectivityMonitor
import app.analytics.trackers.ImageLoader
import app.analytics.trackers.SessionTracker
import app.analytics.trackers.UserSessionStore
import app.api.ApiService
import app.api.AuthApiService
import app.coroutines.ApplicationUtils
import app.coroutines.DispatchersHolder
import app.data2.AppRepository
import app.data2.AuthService
import app.data2.ContactUsRepository
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.FavoritesRepository
import app.data2.ProfileRepository
import app.data2.StoreRepository
import app.data2.UserBadgeRepository
import app.data2.UserRepository
import app.data2.VerificationRepository
import app.data2.VoucherRepository
import app.datastore.DataStoreFileProducer
import app.datastore.defaults.ListDefaults
import app.datastore.serialization.ListDefaultsSerializer
import app.db.migrations.Migration17
import app.db.migrations.Migration18
import app.db.migrations.Migration19
import app.db.migrations.Migration21
import app.db.migrations.Migration24
import app.db.migrations.Migration25
import app.db.migrations.Migration26
import app.db.migrations.Migrations
import app.inject.CoroutineLauncher
import app.network.NetworkModule
import app.network.adapter.ResponseCallAdapterFactory
import app.network.adapter.withUnboxedResults
import app.network.converter.ResponseConverterFactory
import app.network.json.JsonConverterFactory
import app.network.json.JsonSerializer
import app.network.text.PlainTextConverterFactory
import app.notifications.LocalNotificationManager
import app.order.repository.OrderRepository
import app.session.createSessionDataStore
import app.ui2.DiscountLabelMapper
import app.ui2.ImpressionHelper
import app.ui2.ServerHolder
import util.ViewUtils
import com.app.tgtg.gateway.local.LocalDatabase
import java.util.UUID
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import widgetupdate.FavouriteWidgetRepository

/**
 * An instance serves exactly one recipe, chosen by the immutable providerIndex, and looks up every
 * dependency in the component it was given. The component's provider fields must therefore be set
 * before get() is first called.
 */
class ServiceFactory(
  val component: AppSingletonProvider,
  val providerIndex: Int,
) : Provider<Any> {
  /**
   * Nothing is cached here: every call runs the chosen branch again and constructs a new object,
   * so any single-instance behaviour must come from how the component wraps this provider. Indices
   * outside 0 to 44 reach the else branch and throw an AssertionError that carries the bad index.
   */
  override fun get(): Any = when (providerIndex) {
    // Index 0, like 30 and 31, returns a SwitchingProvider built from this factory and a number
    // instead of a service object, and the caller receives that provider as Any.
    0 -> SwitchingProvider(this, 0)
    1 -> {
      // AuthService is built from the context, the main ApiService and the auth tokens. Getting
      // the ApiService can in turn require the token API service, tokens, server holder and
      // correlation id, which index 2 shows are its inputs.
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val apiService = component.apiServiceProvider.get()
      val authTokens = component.authTokensProvider.get()
      AuthService(context, apiService, authTokens)
    }
    2 -> {
      val networkModule = component.networkModule
      // The main API client needs the Application rather than only a context, together with the
      // token API service, tokens, server holder and correlation id. All of these go into
      // NetworkModule.createOkHttpClient.
      val application = ApplicationUtils.getApplication(component.applicationContextHolder.context)
      CoroutineLauncher.checkNotNullFromProvides(application)
      val authApiService = component.authApiServiceProvider.get()
      val authTokens = component.authTokensProvider.get()
      val serverHolder = component.serverHolderProvider.get()
      val correlationId = component.correlationIdProvider.get()
      val builder = Retrofit.Builder()
      // The base URL is read from the server holder's environment when this branch runs. A
      // Retrofit instance keeps its base URL once built, so a later environment change does not
      // reach a client that already exists.
      builder.baseUrl(serverHolder.environment.url)
      builder.client(NetworkModule.createOkHttpClient(application, authTokens, authApiService, serverHolder, correlationId))
      // Retrofit asks converter factories in the order they were added and uses the first one that
      // can handle a type. ResponseConverterFactory and the plain-text converter therefore get
      // first claim, and JSON handles everything else.
      builder.addConverterFactory(ResponseConverterFactory)
      builder.addConverterFactory(PlainTextConverterFactory())
      val contentType = "application/json".toMediaType()
      // Both clients parse JSON with the network module's shared json instance, so the main API
      // and the token API decode alike.
      builder.addConverterFactory(JsonConverterFactory(contentType, JsonSerializer(networkModule.json)))
      builder.addCallAdapterFactory(ResponseCallAdapterFactory())
      // The Retrofit proxy for ApiService is passed through withUnboxedResults, together with the
      // interface class, before it is handed out.
      val apiService = withUnboxedResults(builder.build().create(ApiService::class.java), ApiService::class.java)
      CoroutineLauncher.checkNotNullFromProvides(apiService)
      apiService
    }
    3 -> {
      // The token API client mirrors index 2 but registers only the JSON converter. Types that the
      // response or plain-text converters handle in the main client have no converter here.
      val networkModule = component.networkModule
      val application = ApplicationUtils.getApplication(component.applicationContextHolder.context)
      CoroutineLauncher.checkNotNullFromProvides(application)
      // Unlike index 2, this branch never reads authApiServiceProvider, so building the token API
      // does not depend on itself.
      val authTokens = component.authTokensProvider.get()
      val serverHolder = component.serverHolderProvider.get()
      val correlationId = component.correlationIdProvider.get()
      val builder = Retrofit.Builder()
      builder.baseUrl(serverHolder.environment.url)
      // The client for the token API itself is built without a token API service.
      builder.client(NetworkModule.createOkHttpClient(application, authTokens, null, serverHolder, correlationId))
      val contentType = "application/json".toMediaType()
      builder.addConverterFactory(JsonConverterFactory(contentType, JsonSerializer(networkModule.json)))
      builder.addCallAdapterFactory(ResponseCallAdapterFactory())
      val authApiService = withUnboxedResults(builder.build().create(AuthApiService::class.java), AuthApiService::class.java)
      CoroutineLauncher.checkNotNullFromProvides(authApiService)
      authApiService
    }
    4 -> {
      // The static read forces class initialization before construction.
      val accessTokenKey = AuthTokens.ACCESS_TOKEN_KEY
      // AuthTokens receives only the DataStore supplied by authDataStoreProvider.
      val dataStore = component.authDataStoreProvider.get()
      AuthTokens(dataStore)
    }
    5 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      // The DataStore uses the AUTH list defaults as its serializer. Its migration reads the three
      // named token keys from the named preferences file. Its scope runs on the IO dispatcher
      // under the application job context, and DataStoreFileProducer is built with 2.
      val serializer = ListDefaultsSerializer(ListDefaults.AUTH)
      val migrations = listOf(createSessionDataStore(context, "TGTG.PREF", setOf("accessToken", "refreshToken", "accessTokenExpiresAtUtc")))
      val scope = CoroutineLauncher.createScope(DispatchersHolder.ioDispatcher + ApplicationUtils.jobContext())
      val produceFile = DataStoreFileProducer(context, 2)
      CoroutineUtils.createDataStore(serializer, migrations, scope, produceFile)
    }
    6 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val appPreferences2 = component.appPreferencesProvider.get()
      ServerHolder(context, appPreferences2)
    }
    7 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      AppPreferences2(context)
    }
    8 -> {
      // Each run of this branch creates a new random UUID string. Consumers such as the HTTP
      // clients, SessionTracker and UserSessionStore share one value only if correlationIdProvider
      // keeps it.
      val correlationId = UUID.randomUUID().toString()
      CoroutineLauncher.checkNotNullFromProvides(correlationId)
      correlationId
    }
    9 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      // UserRepository takes eleven dependencies, among them the background scope and the event
      // tracking manager. It also takes three DAOs: cacheDao from the local database, plus the
      // favorite and event DAOs from the component's static helpers.
      val scope = component.backgroundScopeProvider.get()
      val apiService = component.apiServiceProvider.get()
      val locationTracker = component.locationTrackerProvider.get()
      val userStore = component.userStoreProvider.get()
      val eventTrackingManager = component.eventTrackingManagerProvider.get()
      val localDatabase = component.localDatabaseProvider.get()
      val cacheDao = localDatabase.cacheDao()
      CoroutineLauncher.checkNotNullFromProvides(cacheDao)
      val favoriteDao = AppSingletonProvider.provideFavoriteDao(component)
      val eventDao = AppSingletonProvider.provideEventDao(component)
      val authTokens = component.authTokensProvider.get()
      val serverHolder = component.serverHolderProvider.get()
      UserRepository(context, scope, apiService, locationTracker, userStore, eventTrackingManager, cacheDao, favoriteDao, eventDao, authTokens, serverHolder)
    }
    // The background scope combines the application job context with the default dispatcher,
    // whereas the DataStore scopes use the IO dispatcher.
    10 -> CoroutineLauncher.createScope(ApplicationUtils.jobContext() + DispatchersHolder.defaultDispatcher)
    11 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val apiService = component.apiServiceProvider.get()
      LocationTracker(context, apiService)
    }
    12 -> {
      val notificationManagerCompat = AppSingletonProvider.provideNotificationCompat(component)
      UserStore(notificationManagerCompat)
    }
    13 -> {
      // EventTrackingManager is assembled from six collaborators, each fetched from its own
      // provider. Building it may first construct the session tracker, image loader, activity
      // logger, session store, tracking settings and connectivity monitor.
      val sessionTracker = component.sessionTrackerProvider.get()
      val imageLoader = component.imageLoaderProvider.get()
      val activityLogger = component.activityLoggerProvider.get()
      val sessionStore = component.userSessionStoreProvider.get()
      val trackingSettingsRepository = component.trackingSettingsRepositoryProvider.get()
      val connectivityMonitor = component.connectivityMonitorProvider.get()
      EventTrackingManager(sessionTracker, imageLoader, activityLogger, sessionStore, trackingSettingsRepository, connectivityMonitor)
    }
    14 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val correlationId = component.correlationIdProvider.get()
      val serverHolder = component.serverHolderProvider.get()
      // SessionTracker receives the correlation id and the server holder alongside the context.
      SessionTracker(context, correlationId, serverHolder)
    }
    15 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      ImageLoader(context)
    }
    16 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      ActivityLogger(context)
    }
    17 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val correlationId = component.correlationIdProvider.get()
      UserSessionStore(context, correlationId)
    }
    18 -> {
      // The static read forces class initialization before construction.
      val marketingConsentKey = TrackingSettingsRepository.marketingConsentKey
      // TrackingSettingsRepository is built on the tracking DataStore plus the device id string
      // from deviceIdProvider.
      val dataStore = component.trackingDataStoreProvider.get()
      val deviceId = component.deviceIdProvider.get()
      TrackingSettingsRepository(dataStore, deviceId)
    }
    19 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      // This is the same DataStore recipe as index 5, but with TRACKING defaults, two keys
      // migrated from its own named preferences file, and DataStoreFileProducer built with 5.
      val serializer = ListDefaultsSerializer(ListDefaults.TRACKING)
      val migrations = listOf(createSessionDataStore(context, "TGTGp.PREF", setOf("allowMarketingDataCollection", "isTrackingSettingsSaved")))
      val scope = CoroutineLauncher.createScope(DispatchersHolder.ioDispatcher + ApplicationUtils.jobContext())
      val produceFile = DataStoreFileProducer(context, 5)
      CoroutineUtils.createDataStore(serializer, migrations, scope, produceFile)
    }
    20 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      // The device id comes from ViewUtils.getDeviceId and is checked before it is returned.
      val deviceId = ViewUtils.getDeviceId(context)
      CoroutineLauncher.checkNotNullFromProvides(deviceId)
      deviceId
    }
    21 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      ConnectivityMonitor(context)
    }
    22 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      // Migration objects are registered in version order, mixing Migrations constants with
      // standalone objects. A further schema step would follow Migration26 in this list.
      val builder = CoroutineUtils.databaseBuilder(context, LocalDatabase::class.java, "receiptdb")
      builder.addMigrations(
        Migrations.MIGRATION_1, Migrations.MIGRATION_2, Migrations.MIGRATION_3, Migrations.MIGRATION_4,
        Migrations.MIGRATION_5, Migrations.MIGRATION_6, Migrations.MIGRATION_7, Migrations.MIGRATION_8,
        Migrations.MIGRATION_9, Migrations.MIGRATION_10, Migrations.MIGRATION_11, Migrations.MIGRATION_12,
        Migrations.MIGRATION_13, Migrations.MIGRATION_14, Migrations.MIGRATION_15, Migrations.MIGRATION_16,
        Migration17, Migration18, Migration19, Migrations.MIGRATION_20, Migration21,
        Migrations.MIGRATION_22, Migrations.MIGRATION_23, Migration24, Migration25, Migration26,
      )
      // Start versions 1 through 6 and any downgrade are also passed to the builder's
      // destructive-migration options, rather than left only to the list above.
      builder.fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6)
      builder.fallbackToDestructiveMigrationOnDowngrade()
      builder.build()
    }
    23 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      // VerificationRepository pulls in twelve dependencies, including the user, auth, order,
      // voucher, app and widget repositories. A single get() here can fan out into most of the
      // graph.
      val scope = component.backgroundScopeProvider.get()
      val apiService = component.apiServiceProvider.get()
      val userRepository = component.userRepositoryProvider.get()
      val authService = component.authServiceProvider.get()
      val orderRepository = component.orderRepositoryProvider.get()
      val voucherRepository = component.voucherRepositoryProvider.get()
      val appRepository = component.appRepositoryProvider.get()
      val favouriteWidgetRepository = component.favouriteWidgetRepositoryProvider.get()
      val trackingSettingsRepository = component.trackingSettingsRepositoryProvider.get()
      val eventTrackingManager = component.eventTrackingManagerProvider.get()
      val notificationCompat = AppSingletonProvider.provideNotificationCompat(component)
      VerificationRepository(context, scope, apiService, userRepository, authService, orderRepository, voucherRepository, appRepository, favouriteWidgetRepository, trackingSettingsRepository, eventTrackingManager, notificationCompat)
    }
    24 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val favoriteDao = AppSingletonProvider.provideFavoriteDao(component)
      val userDao = AppSingletonProvider.provideUserDao(component)
      val apiService = component.apiServiceProvider.get()
      val userRepository = component.userRepositoryProvider.get()
      // Two OrderRepository types are used. This branch builds the one from app.order.repository
      // and hands it whatever dataOrderRepositoryProvider supplies.
      val dataOrderRepository = component.dataOrderRepositoryProvider.get()
      val eventTrackingManager = component.eventTrackingManagerProvider.get()
      OrderRepository(context, favoriteDao, userDao, apiService, userRepository, dataOrderRepository, eventTrackingManager)
    }
    25 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val favoriteDao = AppSingletonProvider.provideFavoriteDao(component)
      val apiService = component.apiServiceProvider.get()
      // The fully qualified name selects app.data2.OrderRepository, because the plain name is
      // imported from app.order.repository. This one needs only the context, the favorite DAO and
      // the API.
      app.data2.OrderRepository(context, favoriteDao, apiService)
    }
    26 -> {
      val apiService = component.apiServiceProvider.get()
      val userRepository = component.userRepositoryProvider.get()
      VoucherRepository(apiService, userRepository)
    }
    27 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val appSettingsLoader = component.appSettingsLoaderProvider.get()
      val apiService = component.apiServiceProvider.get()
      AppRepository(context, appSettingsLoader, apiService)
    }
    28 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      AppSettingsLoader(context)
    }
    29 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val apiService = component.apiServiceProvider.get()
      val userRepository = component.userRepositoryProvider.get()
      // The widget repository receives the component's work manager helper as its last argument.
      val dataSource = AppSingletonProvider.provideWorkManager(component)
      FavouriteWidgetRepository(context, apiService, userRepository, dataSource)
    }
    // Indices 30 and 31 again return SwitchingProvider objects, built with 1 and 2.
    30 -> SwitchingProvider(this, 1)
    31 -> SwitchingProvider(this, 2)
    32 -> {
      // The static read forces class initialization before construction.
      val heartbeatEvent = EventTracker.HEARTBEAT_EVENT
      // EventTracker writes through the event DataStore and uses the cache DAO, which it reads
      // from the local database as index 9 does.
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val scope = component.backgroundScopeProvider.get()
      val apiService = component.apiServiceProvider.get()
      val userRepository = component.userRepositoryProvider.get()
      val localDatabase = component.localDatabaseProvider.get()
      val cacheDao = localDatabase.cacheDao()
      CoroutineLauncher.checkNotNullFromProvides(cacheDao)
      val dataStore = component.eventDataStoreProvider.get()
      EventTracker(context, scope, apiService, userRepository, cacheDao, dataStore)
    }
    33 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      // The third migrating DataStore uses SESSION defaults, migrates the heartbeat and session
      // keys from its own named preferences file, and builds DataStoreFileProducer with 3.
      val serializer = ListDefaultsSerializer(ListDefaults.SESSION)
      val migrations = listOf(createSessionDataStore(context, "TGTGas.PREF", setOf("heartbeat", "session")))
      val scope = CoroutineLauncher.createScope(DispatchersHolder.ioDispatcher + ApplicationUtils.jobContext())
      val produceFile = DataStoreFileProducer(context, 3)
      CoroutineUtils.createDataStore(serializer, migrations, scope, produceFile)
    }
    34 -> ImpressionHelper()
    35 -> {
      // DiscountLabelMapper, like DiscoverRepository at index 39, takes the sync worker from the
      // component's provideSyncWorker helper.
      val syncWorker = AppSingletonProvider.provideSyncWorker(component)
      DiscountLabelMapper(syncWorker)
    }
    36 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val appRepository = component.appRepositoryProvider.get()
      val notificationCompat = AppSingletonProvider.provideNotificationCompat(component)
      LocalNotificationManager(context, appRepository, notificationCompat)
    }
    37 -> {
      val apiService = component.apiServiceProvider.get()
      ContactUsRepository(apiService)
    }
    38 -> {
      val apiService = component.apiServiceProvider.get()
      UserBadgeRepository(apiService)
    }
    39 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val apiService = component.apiServiceProvider.get()
      val userRepository = component.userRepositoryProvider.get()
      // DiscoverRepository gets its favorites from favoritesRepositoryProvider, and index 40 shows
      // that FavoritesRepository is built with no arguments.
      val locationTracker = component.locationTrackerProvider.get()
      val favoritesRepository = component.favoritesRepositoryProvider.get()
      val eventTrackingManager = component.eventTrackingManagerProvider.get()
      val syncWorker = AppSingletonProvider.provideSyncWorker(component)
      DiscoverRepository(context, apiService, userRepository, locationTracker, favoritesRepository, eventTrackingManager, syncWorker)
    }
    // Indices 34, 40 and 41 build objects that need no dependencies at all.
    40 -> FavoritesRepository()
    41 -> StateHolder()
    42 -> {
      val apiService = component.apiServiceProvider.get()
      ProfileRepository(apiService)
    }
    43 -> {
      val apiService = component.apiServiceProvider.get()
      StoreRepository(apiService)
    }
    44 -> {
      val context = component.applicationContextHolder.context
      CoroutineLauncher.checkNotNullFromProvides(context)
      val serializer = ListDefaultsSerializer(ListDefaults.ANALYTICS)
      // The analytics DataStore is the only one given an empty migration list, so nothing is
      // carried over into it from a preferences file.
      val scope = CoroutineLauncher.createScope(DispatchersHolder.ioDispatcher + ApplicationUtils.jobContext())
      val produceFile = DataStoreFileProducer(context, 4)
      CoroutineUtils.createDataStore(serializer, emptyList(), scope, produceFile)
    }
    else -> throw AssertionError(providerIndex)
  }
}

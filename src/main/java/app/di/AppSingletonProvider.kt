package app.di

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
import data.UserRepository
import entrypoints.AppComponent
import entrypoints.BindingProvider
import generated.ComponentMarker
import injection.ApplicationEntryPoint
import app.network.NetworkModule
import provider.ProviderHolder
import providercache.CachedProviders
import providerfactory.ProviderFactory
import qualifiers.QualifierHelper
import widget.WidgetDataSource

/**
 * Holds the constructor arguments and one ProviderHolder per binding id, and serves as the
 * component for every interface it implements.
 */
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
     * Refers back to this same instance, so code reaching the component through this field and
     * through the object itself acts on one object.
     */
    @JvmField
    val appComponent: AppSingletonProvider = this
    @JvmField
    val applicationContextHolder: ApplicationContextHolder = applicationContextHolder
    @JvmField
    val applicationHolder: NetworkModule = applicationHolder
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
    var bindingProvider5: ProviderHolder = ProviderFactory.create(this, 5)
    /**
     * Initialisers run top to bottom while this is still under construction; if creating a
     * provider reads another provider field, every field declared below it is still null.
     */
    @JvmField
    var bindingProvider4: ProviderHolder = ProviderFactory.create(this, 4)
    @JvmField
    var bindingProvider7: ProviderHolder = ProviderFactory.create(this, 7)
    @JvmField
    var bindingProvider6: ProviderHolder = ProviderFactory.create(this, 6)
    @JvmField
    var bindingProvider8: ProviderHolder = ProviderFactory.create(this, 8)
    @JvmField
    var bindingProvider3: ProviderHolder = ProviderFactory.create(this, 3)
    @JvmField
    var bindingProvider2: ProviderHolder = ProviderFactory.create(this, 2)
    @JvmField
    var bindingProvider1: ProviderHolder = ProviderFactory.create(this, 1)
    @JvmField
    var bindingProvider10: ProviderHolder = ProviderFactory.create(this, 10)
    @JvmField
    var bindingProvider11: ProviderHolder = ProviderFactory.create(this, 11)
    @JvmField
    var bindingProvider12: ProviderHolder = ProviderFactory.create(this, 12)
    @JvmField
    var bindingProvider14: ProviderHolder = ProviderFactory.create(this, 14)
    @JvmField
    var bindingProvider15: ProviderHolder = ProviderFactory.create(this, 15)
    @JvmField
    var bindingProvider16: ProviderHolder = ProviderFactory.create(this, 16)
    @JvmField
    var bindingProvider17: ProviderHolder = ProviderFactory.create(this, 17)
    @JvmField
    var bindingProvider19: ProviderHolder = ProviderFactory.create(this, 19)
    @JvmField
    var bindingProvider20: ProviderHolder = ProviderFactory.create(this, 20)
    @JvmField
    var bindingProvider18: ProviderHolder = ProviderFactory.create(this, 18)
    @JvmField
    var bindingProvider21: ProviderHolder = ProviderFactory.create(this, 21)
    @JvmField
    var bindingProvider13: ProviderHolder = ProviderFactory.create(this, 13)
    /**
     * All three DAO provisions read this field on every call and take their DAO from the
     * LocalDatabase it returns; a null or non-LocalDatabase value fails the cast before any DAO is
     * fetched.
     */
    @JvmField
    var _localDatabaseProvider: ProviderHolder = ProviderFactory.create(this, 22)
    /**
     * provideSyncWorker casts this provider's value to UserRepository, so the binding with id 9
     * has to yield one; anything else fails the cast with ClassCastException.
     */
    @JvmField
    var workManagerProvider: ProviderHolder = ProviderFactory.create(this, 9)
    @JvmField
    var bindingProvider25: ProviderHolder = ProviderFactory.create(this, 25)
    @JvmField
    var bindingProvider24: ProviderHolder = ProviderFactory.create(this, 24)
    @JvmField
    var bindingProvider26: ProviderHolder = ProviderFactory.create(this, 26)
    @JvmField
    var bindingProvider28: ProviderHolder = ProviderFactory.create(this, 28)
    @JvmField
    var bindingProvider27: ProviderHolder = ProviderFactory.create(this, 27)
    @JvmField
    var bindingProvider29: ProviderHolder = ProviderFactory.create(this, 29)
    @JvmField
    var bindingProvider23: ProviderHolder = ProviderFactory.create(this, 23)
    /**
     * Ids 0, 30 and 31 go through CachedProviders.of around an IndexedProvider instead of
     * ProviderFactory.create; the id still selects the binding.
     */
    @JvmField
    var bindingProvider0: ProviderHolder = CachedProviders.of(IndexedProvider(this, 0))
    @JvmField
    var bindingProvider30: ProviderHolder = CachedProviders.of(IndexedProvider(this, 30))
    @JvmField
    var bindingProvider31: ProviderHolder = CachedProviders.of(IndexedProvider(this, 31))
    @JvmField
    var bindingProvider33: ProviderHolder = ProviderFactory.create(this, 33)
    @JvmField
    var bindingProvider32: ProviderHolder = ProviderFactory.create(this, 32)
    @JvmField
    var bindingProvider34: ProviderHolder = ProviderFactory.create(this, 34)
    @JvmField
    var bindingProvider35: ProviderHolder = ProviderFactory.create(this, 35)
    @JvmField
    var bindingProvider36: ProviderHolder = ProviderFactory.create(this, 36)
    @JvmField
    var bindingProvider37: ProviderHolder = ProviderFactory.create(this, 37)
    @JvmField
    var bindingProvider38: ProviderHolder = ProviderFactory.create(this, 38)
    @JvmField
    var bindingProvider40: ProviderHolder = ProviderFactory.create(this, 40)
    @JvmField
    var bindingProvider39: ProviderHolder = ProviderFactory.create(this, 39)
    @JvmField
    var bindingProvider41: ProviderHolder = ProviderFactory.create(this, 41)
    @JvmField
    var bindingProvider42: ProviderHolder = ProviderFactory.create(this, 42)
    @JvmField
    var bindingProvider43: ProviderHolder = ProviderFactory.create(this, 43)
    @JvmField
    var bindingProvider44: ProviderHolder = ProviderFactory.create(this, 44)

    /**
     * Provision functions are static and take the component as an argument, reading its fields
     * directly.
     */
    companion object {
        @JvmStatic
        fun provideEventDao(provider: AppSingletonProvider): BioDataDao {
            val database = provider._localDatabaseProvider.get() as LocalDatabase
            val result: BioDataDao = database.bioDataDao()
            NullChecks.checkProvided(result)
            return result
        }

        @JvmStatic
        fun provideUserDao(provider: AppSingletonProvider): BriefOrderDao {
            val database = provider._localDatabaseProvider.get() as LocalDatabase
            val result: BriefOrderDao = database.briefOrderDao()
            NullChecks.checkProvided(result)
            return result
        }

        @JvmStatic
        fun provideFavoriteDao(provider: AppSingletonProvider): OrderDao {
            val database = provider._localDatabaseProvider.get() as LocalDatabase
            val result: OrderDao = database.orderDao()
            NullChecks.checkProvided(result)
            return result
        }

        // Builds a new ExperimentManager on every call, each around the value workManagerProvider
        // returns at that moment.
        @JvmStatic
        fun provideSyncWorker(provider: AppSingletonProvider): ExperimentManager {
            return ExperimentManager(provider.workManagerProvider.get() as UserRepository)
        }

        @JvmStatic
        fun provideNotificationCompat(provider: AppSingletonProvider): NotificationManagerCompat {
            // NotificationManagerCompat.from wraps the context held by applicationContextHolder,
            // and a new wrapper is returned on each call.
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
            val result: WidgetDataSource = WidgetDataSource.getInstance(context)
            NullChecks.checkProvided(result)
            return result
        }
    }
}

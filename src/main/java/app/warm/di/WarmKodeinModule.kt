package app.warm.di

import warm.di.factories.FloatPairBindingFactory
import warm.di.factories.JsonElementDescriptorFactory
import warm.di.factories.ListMapperFactory
import app.bindings.MapperFactory
import warm.di.factories.PairBindingFactory
import app.bindings.WarmSingletonFactory
import app.data.cache.ChatRepository
import app.data.cache.MediaRepository
import app.data.cache.MonitoredAppRepository
import app.data.cache.WatcherRepository
import app.data.repository.ChatMessageDao
import app.data.repository.MediaItemDao
import app.data.repository.MonitoredAppDao
import app.data.repository.RestrictedMediaDao
import app.data.repository.WatcherKeywordDao
import app.serverui.FunctionDispatcher
import com.talredor.iquitos.warm.data.db.WarmDatabase
import warm.keyword.StorageObserver
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Registers the bindings of this module on a Kodein builder. Singletons are built once on first
 * request; the database, DAO and repository chain resolve through each other here.
 */
class WarmKodeinModule : (Kodein.Builder) -> Unit {
    override operator fun invoke(builder: Kodein.Builder) {
        builder.bind<WarmDatabase>() with builder.singleton(creator = WarmDatabaseProvider())
        builder.bind<MediaItemDao>() with builder.singleton(creator = JsonElementDescriptorFactory(2))
        builder.bind<ChatRepository>() with builder.singleton(creator = WarmStoreProvider())

        builder.bind<WatcherKeywordDao>() with builder.singleton(creator = WarmSingletonFactory(1))

        builder.bind<ChatMessageDao>() with builder.singleton(creator = WarmDaoProvider())
        builder.bind<MediaRepository>() with builder.singleton(creator = FunctionDispatcher(3))

        // Bound as a provider, not a singleton, so every lookup builds a new observer and rescans
        // both media directories.
        builder.bind<StorageObserver>() with builder.provider(creator = MediaDirProvider())
        builder.bind<MonitoredAppDao>() with builder.singleton(creator = MapperFactory(2))
        builder.bind<WatcherRepository>() with builder.singleton(creator = PairBindingFactory(1))
        builder.bind<RestrictedMediaDao>() with builder.singleton(creator = FloatPairBindingFactory(1))
        builder.bind<MonitoredAppRepository>() with builder.singleton(creator = ListMapperFactory(1))
    }
}

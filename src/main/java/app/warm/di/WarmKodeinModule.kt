package app.warm.di

import android.content.SharedPreferences
import warm.di.factories.FloatPairBindingFactory
import app.bindings.IListMapperFactory
import warm.di.factories.JsonElementDescriptorFactory
import warm.di.factories.ListMapperFactory
import app.bindings.MapperFactory
import warm.di.factories.PairBindingFactory
import app.bindings.WarmSingletonFactory
import app.data.cache.ChatRepository
import app.serverui.FunctionDispatcher
import app.keyword.SavedMediaLiveData
import com.talredor.iquitos.warm.WarmInitProvider
import kotlinx.coroutines.CoroutineScope
import app.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Registers the bindings of this module on a Kodein builder. Singletons are built once on first
 * request; the database, DAO and repository chain resolve through each other here.
 */
class WarmKodeinModule : (Kodein.Builder) -> Unit {
    override operator fun invoke(builder: Kodein.Builder) {
        val app = WarmInitProvider.app
        builder.bind() from builder.singleton(creator = WarmDatabaseProvider())
        builder.bind() from builder.singleton(creator = JsonElementDescriptorFactory(2))
        builder.bind<ChatRepository>() with builder.singleton(creator = WarmStoreProvider())

        builder.bind() from builder.singleton(creator = WarmSingletonFactory(1))

        builder.bind() from builder.singleton(creator = WarmDaoProvider())
        // A single scope instance is shared by everything that injects a CoroutineScope.
        builder.bind<CoroutineScope>() with builder.singleton(creator = FunctionDispatcher(3))

        // Bound as a provider, not a singleton, so every lookup builds a new observer and rescans
        // both media directories.
        builder.bind<SavedMediaLiveData>() with builder.provider(creator = MediaDirProvider())
        builder.bind() from builder.singleton(creator = MapperFactory(2))
        builder.bind<SharedPreferences>() with builder.singleton(creator = PairBindingFactory(1))
        builder.bind() from builder.singleton(creator = FloatPairBindingFactory(1))
        builder.bind<IListMapperFactory>() with builder.singleton(creator = ListMapperFactory(1))
    }
}

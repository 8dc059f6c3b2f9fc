package warm.di.factories

import com.talredor.iquitos.warm.WarmInitProvider
import app.data.repository.ChatMessageDao
import app.data.repository.WatcherKeywordDao
import org.kodein.di.DKodein
import org.kodein.di.generic.instance
import app.data.cache.WatcherRepositoryImpl

/**
 * Kind 1 (the warm module's binding) builds a WatcherRepositoryImpl from the container. The
 * key/value pair code merged into this class (kind 0) stays out of the build.
 */
class PairBindingFactory(@JvmField val kind: Int) : (DKodein) -> WatcherRepositoryImpl {
    override fun invoke(p1: DKodein): WatcherRepositoryImpl {
                val kodein = p1
                val app = WarmInitProvider.app
                // Each DAO is looked up by its full generic type.
                val instance1: ChatMessageDao = kodein.instance()
                val instance2: WatcherKeywordDao = kodein.instance()
                val startMs = WatcherRepositoryImpl(instance1, instance2)
                return startMs
    }
}

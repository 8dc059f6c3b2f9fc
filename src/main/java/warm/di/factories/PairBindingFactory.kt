package warm.di.factories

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
    override fun invoke(kodein: DKodein): WatcherRepositoryImpl {
                // Each DAO is looked up by its full generic type.
                val chatMessageDao: ChatMessageDao = kodein.instance()
                val watcherKeywordDao: WatcherKeywordDao = kodein.instance()
                return WatcherRepositoryImpl(chatMessageDao, watcherKeywordDao)
    }
}

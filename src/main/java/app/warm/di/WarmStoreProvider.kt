package app.warm.di

import app.data.cache.ChatRepositoryImpl
import app.data.repository.ChatMessageDao
import com.talredor.iquitos.warm.WarmInitProvider
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Wraps the DAO supplied by the container; bound as a singleton, one repository exists per
 * container.
 */
class WarmStoreProvider : (DKodein) -> ChatRepositoryImpl {
    override operator fun invoke(any: DKodein): ChatRepositoryImpl {
        val app = WarmInitProvider.app
        val instance: ChatMessageDao = any.instance()
        return ChatRepositoryImpl(instance)
    }
}

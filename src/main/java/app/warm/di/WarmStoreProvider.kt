package app.warm.di

import app.data.cache.ChatRepositoryImpl
import app.data.repository.ChatMessageDao
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Wraps the DAO supplied by the container; bound as a singleton, one repository exists per
 * container.
 */
class WarmStoreProvider : (DKodein) -> ChatRepositoryImpl {
    override operator fun invoke(kodein: DKodein): ChatRepositoryImpl {
        val dao: ChatMessageDao = kodein.instance()
        return ChatRepositoryImpl(dao)
    }
}

package app.warm.di

import app.data.repository.ChatMessageDao
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Takes the DAO from the container's database, so it uses that database's single instance.
 */
class WarmDaoProvider : (DKodein) -> ChatMessageDao {
    override operator fun invoke(kodein: DKodein): ChatMessageDao {
        val database: WarmDatabase = kodein.instance()
        return database.chatMessageDao()
    }
}

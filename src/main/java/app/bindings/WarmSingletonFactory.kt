/*
 * A Kodein binding factory: each call looks up the container's WarmDatabase and returns its
 * WatcherKeywordDao, so without a WarmDatabase binding the lookup fails.
 */
package app.bindings

import app.data.repository.WatcherKeywordDao
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Creator of the warm module's WatcherKeywordDao binding: the DAO of the container's database.
 */
class WarmSingletonFactory(@JvmField val kind: Int) : (DKodein) -> WatcherKeywordDao {
    override fun invoke(kodein: DKodein): WatcherKeywordDao {
        val database: WarmDatabase = kodein.instance()
        return database.watcherKeywordDao()
    }
}

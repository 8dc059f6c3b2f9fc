/*
 * A Kodein binding factory: each call fetches the WarmDatabase bound in the container and returns
 * its MonitoredAppDao, so the database binding must exist first.
 */
package app.bindings

import app.data.repository.MonitoredAppDao
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Creator of the warm module's MonitoredAppDao binding: the DAO of the container's database.
 */
class MapperFactory(@JvmField val kind: Int) : (DKodein) -> MonitoredAppDao {
    override fun invoke(kodein: DKodein): MonitoredAppDao {
        val database: WarmDatabase = kodein.instance()
        return database.monitoredAppDao()
    }
}

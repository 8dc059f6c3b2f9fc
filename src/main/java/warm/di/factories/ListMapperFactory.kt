package warm.di.factories

import app.data.repository.MonitoredAppDao
import org.kodein.di.DKodein
import org.kodein.di.generic.instance
import app.data.cache.MonitoredAppRepositoryImpl

/**
 * Kind 1 (the warm module's binding) wraps the container's MonitoredAppDao. The list mapping
 * merged into this class (kind 0) stays out of the build.
 */
class ListMapperFactory(@JvmField val kind: Int) : (DKodein) -> MonitoredAppRepositoryImpl {
    override fun invoke(kodein: DKodein): MonitoredAppRepositoryImpl {
                val monitoredAppDao: MonitoredAppDao = kodein.instance()
                return MonitoredAppRepositoryImpl(monitoredAppDao)
    }
}

package warm.di.factories

import K0.m0_2
import com.talredor.iquitos.warm.WarmInitProvider
import app.data.repository.MonitoredAppDao
import org.kodein.di.TypeReference
import app.data.cache.MonitoredAppRepositoryImpl

class ListMapperFactory(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val originalBoxedPnull = p1 as List<Any>
                // Elements are mapped in order, and an empty list gives an empty result. A `false`
                // or null element maps to null, so `!!` throws and the whole call fails rather
                // than dropping that entry.
                val t = originalBoxedPnull.map { itemValueBoxedPnull ->
                    val itemValueMapper = m0_2.u
                    when {
                        itemValueBoxedPnull == false || itemValueBoxedPnull == null -> null
                        else -> (itemValueMapper.b as Function1<Any?, Any?>).invoke(itemValueBoxedPnull) as R0.b_2
                    }!!
                }
                val itemList = R0.c_2(t)
                return itemList
            }

            else -> {
                // Any kind other than 0 wraps the container's MonitoredAppDao.
                val kodein: hg.f_2 = p1 as kg.m_2
                val app = WarmInitProvider.app
                val direct = kodein.b()
                val typeToken = object : TypeReference<MonitoredAppDao>() {}
                val instance2 = direct.a(hg.z_2.a(typeToken.superType))
                val monitoredAppRepositoryImpl = MonitoredAppRepositoryImpl((instance2 as MonitoredAppDao))
                return monitoredAppRepositoryImpl
            }
        }
    }
}

package warm.di.factories

import K0.m0_2
import K0.z0_2
import com.talredor.iquitos.warm.WarmInitProvider
import app.data.repository.ChatMessageDao
import app.data.repository.WatcherKeywordDao
import org.kodein.di.TypeReference
import app.data.cache.WatcherRepositoryImpl

/**
 * kind picks the branch: 0 rebuilds a key/value pair from a two-element list, and any other value
 * builds a WatcherRepositoryImpl from the container.
 */
class PairBindingFactory(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The list needs at least two elements. Fewer throws IndexOutOfBoundsException,
                // and a non-String first element throws ClassCastException.
                val received = p1 as List<Any?>
                val finalKey = received[0] as String
                val latestValueBoxedPnull = received[1]
                val latestValueMapper = m0_2.j
                // A stored `false` marks a missing value
                val latestValue = if (latestValueBoxedPnull == false || latestValueBoxedPnull == null) null else (latestValueMapper.b as Function1<Any?, Any?>).invoke(latestValueBoxedPnull) as z0_2
                val t = j_2.b_2(finalKey, latestValue)
                return t
            }

            else -> {
                val kodein: hg.f_2 = p1 as kg.m_2
                val app = WarmInitProvider.app
                val direct = kodein.b()
                val typeToken = object : TypeReference<ChatMessageDao>() {}
                // Each DAO is looked up by its full generic type, which the anonymous
                // TypeReference subclass captures.
                val instance1 = direct.a(hg.z_2.a(typeToken.superType))
                val typeToken2 = object : TypeReference<WatcherKeywordDao>() {}
                val instance2 = kodein.b().a(hg.z_2.a(typeToken2.superType))
                val startMs = WatcherRepositoryImpl(instance1 as ChatMessageDao, instance2 as WatcherKeywordDao)
                return startMs
            }
        }
    }
}

package warm.di.factories

import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.TypeReference

class FloatPairBindingFactory(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A `false` input marks a missing pair and returns a fixed packed value without
                // reading any list.
                if (p1 == false) return i0.b_2(9205357640488583168L)
                val watcherInputs = p1 as List<Float>
                val key0var = watcherInputs[0]
                val key1var = watcherInputs[1]
                val finalKey = key0var.toRawBits()
                // The low half is masked because a negative float sets the sign bit, and toLong
                // would spread it over the high half. Example: 1.0f and 2.0f pack to
                // 0x3F80000040000000.
                val b = key1var.toRawBits()
                // First float in the high 32 bits, second in the low 32 bits
                val t = (finalKey.toLong() shl 32) or (b.toLong() and 0xFFFFFFFFL)
                return i0.b_2(t)
            }

            else -> {
                val kodein: hg.f_2 = p1 as kg.m_2
                val app = WarmInitProvider.app
                val direct = kodein.b()
                val typeToken = object : TypeReference<WarmDatabase>() {}
                val instance2 = direct.a(hg.z_2.a(typeToken.superType))
                val pairDao = (instance2 as WarmDatabase).pairDao()
                return pairDao
            }
        }
    }
}

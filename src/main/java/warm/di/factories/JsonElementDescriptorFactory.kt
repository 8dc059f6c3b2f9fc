package warm.di.factories

import K0.m0_2
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.TypeReference

class JsonElementDescriptorFactory(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val originalBoxedPnull = p1 as List<Any>
                // Same element rule as elsewhere: `false` or null maps to null and `!!` throws, so
                // one missing entry fails the whole list. An empty list returns empty.
                val t = originalBoxedPnull.map { itemEntryBoxedPnull ->
                    val itemEntryMapper = m0_2.c
                    when {
                        itemEntryBoxedPnull == false || itemEntryBoxedPnull == null -> null
                        else -> (itemEntryMapper.b as Function1<Any?, Any?>).invoke(itemEntryBoxedPnull) as b_2.c_2
                    }!!
                }
                return t
            }

            1 -> {
                // Kind 1 adds one named entry per JSON element kind to the builder, in the order
                // written here. It returns Unit because the work is done on the builder.
                val builder = p1 as Jf.a_2
                Jf.a_2.a(builder, "JsonPrimitive", Mf.r_2(Mf.m_2(0)))
                Jf.a_2.a(builder, "JsonNull", Mf.r_2(Mf.n_2(0)))
                Jf.a_2.a(
                    builder,
                    "JsonLiteral",
                    Mf.r_2(Mf.o_2())
                )
                Jf.a_2.a(builder, "JsonObject", Mf.r_2(C5.c_2(1)))
                Jf.a_2.a(
                    builder,
                    "JsonArray",
                    Mf.r_2(Mf.p_2())
                )
                return Unit
            }

            else -> {
                // Other kinds return the item DAO of the WarmDatabase resolved by type.
                val kodein: hg.f_2 = p1 as kg.m_2
                val app = WarmInitProvider.app
                val direct = kodein.b()
                val typeToken = object : TypeReference<WarmDatabase>() {}
                val instance2 = direct.a(hg.z_2.a(typeToken.superType))
                val itemDao = (instance2 as WarmDatabase).itemDao()
                return itemDao
            }
        }
    }
}

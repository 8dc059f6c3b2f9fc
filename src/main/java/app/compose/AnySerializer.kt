/*
 * Converts between arbitrary Kotlin values and a serialized form described under the name "Any".
 * Deserializing decodes one element with the serializer of j_2 and recursively turns it into plain
 * values. Serializing dispatches on the runtime type of the value, and lists of maps and maps pass
 * AnySerializer on through a_2.a for their contents.
 */
package app.compose

import Hd.m_2
import If.a_2
import Jf.h_2
import Jf.k_2
import Jf.l
import Lf.P0_2
import Lf.f_2
import Mf.C_2
import Mf.F_2
import Mf.c_2
import Mf.j_2
import of.o_2

object AnySerializer : Hf.d_2<Any> {

    override val descriptor: h_2 = l.c("Any", Jf.d_2.a_2.a, arrayOf<Jf.f_2>(), k_2(0))

    override fun deserialize(decoder: Kf.e_2): Any {
        return toPlainValue(decoder.v(j_2.Companion.serializer()) as j_2)
    }




    /**
     * Recurses through nested elements: C_2 values are converted entry by entry and c_2 items one
     * by one, so the nesting is kept. Anything else, including null, throws m_2.
     */
    private fun toPlainValue(element: j_2?) : Any {
        return when (element) {
            is C_2 -> {
                element.mapValues { entry ->
                    toPlainValue(entry.value)
                }
            }

            is c_2 -> {
                element
                   .map { toPlainValue(it) }
               }

            is F_2 -> {
                // When d() is true, the text from a() is returned unchanged. Otherwise the text is
                // tried as a boolean, then through Mf.l.f, then as a Double, then as a Float, and
                // it throws if none of these accepts it.
                if (element.d())
                    element.a()

                else
                    element.a()
                        .let {
                            // Case is ignored, so "TRUE" and "False" both take this branch.
                            if (
                                it.equals("true", true) || it.equals("false", true)
                            )
                                Mf.l.d(element)
                            else
                            if (Mf.l.f(element) != null)
                                Mf.l.e(element)
                            else
                            if (o_2.i(element.a()) != null)
                                // The first check that accepts the text sets the type, so Double
                                // is chosen over Float and a long or precise number keeps its
                                // digits.
                                element.a()
                                    .toDouble()
                            else
                            if (o_2.j(element.a()) != null)
                                element.a()
                                    .toFloat()
                            else
                                throw Hf.m_2("Unknown primitive type")
                        }


            }

            else -> {
                throw m_2()
            }
        }
    }

    override fun serialize(encoder: Kf.f_2, value: Any) {
        // Only the listed types are accepted; a Long, for example, reaches the last branch and
        // throws.
        when (value) {
            is String -> {
                encoder.H(value)

            }

            is Int -> {
                encoder.D(value)

            }

            is Float -> {
                encoder.u(value)
            }

            is Double -> {
                encoder.h(value)
            }

            is Boolean -> {
                encoder.r(value)
            }

            is List<*> -> {
                // An empty list, or one holding only strings, goes to the P0_2 branch. A list of
                // only maps is encoded with AnySerializer for each item. A list that mixes strings
                // with maps, or holds any other item, throws.
                if (value.isNotEmpty() && value.any { it !is String })
                    if (value.any { it !is Map<*,*> })
                        throw Hf.m_2("Unsupported list type: $value")
                    else
                        encoder.A(f_2(a_2.a(AnySerializer)), value)
                else
                    encoder.A(
                        f_2(P0_2.a), value
                    )

            }

            is Map<*, *> -> {
                encoder.A(a_2.a(AnySerializer), value)

            }


            else -> throw Hf.m_2("Unsupported type: $value")
        }
    }


}

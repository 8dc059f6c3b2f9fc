package app.serverui

import com.talredor.iquitos.warm.WarmInitProvider

import io.ktor.client.plugins.api.ClientPluginBuilder

import org.kodein.di.generic.instance

import app.data.cache.MediaRepositoryImpl
import storage.StoragePaths

class FunctionDispatcher(
    val tag: Int
) : (Any?) -> Any {
    /**
     * Tags 0, 1 and 2 are handled explicitly; every other tag builds a media repository.
     */
    override fun invoke(arg: Any?): Any {
        return if (tag == 0) {
            // Only checks the type, throwing ClassCastException if it is not a String.
            arg as String
            Unit
        } else if (tag == 1) {
            val intent = arg as List<Any>
            // All three items must be non-null and of the expected type, or this throws.
            val firstItem = (intent[0] as V0.f_2.a_2?)!!
            (intent[1] as V0.f_2.c_2?)!!
            (intent[2] as V0.f_2.b_2?)!!
            V0.f_2(firstItem.a)
        } else if (tag == 2) {
            val scope = arg as ClientPluginBuilder<*>
            scope.on(Vc.d_2.a, Vc.e_2.a(3, null))
            scope.on(Vc.b_2.a, Vc.e_2.b(2, null))
            Unit
        } else {
            val view = arg as kg.m_2
            val app = WarmInitProvider.app
            MediaRepositoryImpl(
                mediaItemDao = view.instance(),
                restrictedMediaDao = view.instance(),
                restrictedMediaUtils = StoragePaths.baseDir
            )
        }
    }
}

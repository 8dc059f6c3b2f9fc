package app.serverui

import com.talredor.iquitos.warm.WarmInitProvider

import org.kodein.di.DKodein
import org.kodein.di.generic.instance

import app.data.cache.MediaRepositoryImpl
import app.media.MediaConstants

/**
 * Tag 3 (the warm module's binding) builds the media repository. The tags 0 to 2 merged into this
 * class (HTTP client plugin code) stay out of the build.
 */
class FunctionDispatcher(
    val tag: Int
) : (DKodein) -> MediaRepositoryImpl {
    override fun invoke(arg: DKodein): MediaRepositoryImpl {
            val view = arg
            val app = WarmInitProvider.app
            return MediaRepositoryImpl(
                waMediaDao = view.instance(),
                restrictedMediaDao = view.instance(),
                savedMediaDirectory = MediaConstants.savedMediaDir
            )
    }
}

package app.serverui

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
    override fun invoke(kodein: DKodein): MediaRepositoryImpl {
            return MediaRepositoryImpl(
                waMediaDao = kodein.instance(),
                restrictedMediaDao = kodein.instance(),
                savedMediaDirectory = MediaConstants.savedMediaDir
            )
    }
}

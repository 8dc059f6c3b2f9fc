/*
 * Acts as a one-argument function whose kind chooses the job: kind 0 unwraps a Vector1 into its
 * value, kind 1 builds a CleanerViewModelFactory from two injected dependencies, and any other
 * kind tests a character for ':'.
 */
package animation

import binding.ProviderScope
import cleaner.CleanerViewModelFactory
import app.data.cache.MediaRepository
import app.cleaner.files.FileScanner
import injection.Injector
import injection.typeTokenOf
import org.kodein.di.TypeReference

class PairSelector(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (input as Vector1).value
            1 -> {
                val injector: Injector = input as ProviderScope
                val direct = injector.direct()
                val reference = object : TypeReference<FileScanner>() {}
                val scanner = direct.instance(typeTokenOf(reference.superType)) as FileScanner
                val mediaReference = object : TypeReference<MediaRepository>() {}
                // A second direct() call resolves the MediaRepository, which the factory takes as
                // its second argument after the FileScanner.
                val mediaRepository = injector.direct()
                    .instance(typeTokenOf(mediaReference.superType)) as MediaRepository
                CleanerViewModelFactory(scanner, mediaRepository)
            }
            else -> (input as Char) == ':'
        }
    }
}

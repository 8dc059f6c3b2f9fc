/*
 * Kind 0 turns Bounds into a Vector4, kind 1 builds a StatusPreviewViewModelFactory from an
 * injected StatusStore, and any other kind reports whether a character is 'T' in either case.
 */
package animation

import binding.ProviderScope
import geometry.Bounds
import injection.Injector
import injection.typeTokenOf
import org.kodein.di.TypeReference
import saver.StatusPreviewViewModelFactory
import status.saver.StatusStore

class RectConverter(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val bounds = input as Bounds
                val left = bounds.left
                val bottom = bounds.bottom
                val top = bounds.top
                val right = bounds.right
                // Arguments go in the order left, top, right, bottom, which matches how
                // JsonSetup's kind 0 reads v1 through v4 back into Bounds.
                Vector4(left, top, right, bottom)
            }
            1 -> {
                val injector: Injector = input as ProviderScope
                val direct = injector.direct()
                val reference = object : TypeReference<StatusStore>() {}
                val store = direct.instance(typeTokenOf(reference.superType)) as StatusStore
                StatusPreviewViewModelFactory(store)
            }
            else -> {
                val character = input as Char
                character == 'T' || character == 't'
            }
        }
    }
}

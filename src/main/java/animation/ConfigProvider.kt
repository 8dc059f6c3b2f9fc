/*
 * Acts as a one-argument function whose kind chooses the job. Kind 0 unpacks a PackedRoundPoint
 * into a Point, and kind 1 picks a scroll spec from the device context. Kind 2 builds a
 * RecoveredMediasViewModelFactory from an injected MediaRepository, and any other kind tests a
 * character for '-'. Each branch casts its input to the type it needs, so a mismatched input
 * throws ClassCastException.
 */
package animation

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import binding.ProviderScope
import app.data.cache.MediaRepository
import injection.Injector
import injection.typeTokenOf
import org.kodein.di.TypeReference
import runtime.LocalReader
import scroll.LeanbackScrollSpec
import scroll.ScrollSpec
import unit.PackedRoundPoint
import app.warm.viewmodels.RecoveredMediasViewModelFactory

class ConfigProvider(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The high 32 bits hold x, the low 32 bits hold y
                val packed = (input as PackedRoundPoint).packed
                // The mask keeps y's 32 bits and toInt restores its sign, so a high half of 3 and
                // a low half of 0xFFFFFFFE give Point(3, -2).
                Point((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            1 -> {
                val context = (input as LocalReader).read(LocalContext) as Context
                // TV devices get their own scroll behaviour
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    ScrollSpec.standard
                } else {
                    LeanbackScrollSpec
                }
            }
            2 -> {
                val injector: Injector = input as ProviderScope
                val direct = injector.direct()
                val reference = object : TypeReference<MediaRepository>() {}
                val repository = direct.instance(typeTokenOf(reference.superType)) as MediaRepository
                RecoveredMediasViewModelFactory(repository)
            }
            else -> (input as Char) == '-'
        }
    }
}

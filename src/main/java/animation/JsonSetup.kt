/*
 * Acts as a one-argument function whose kind selects the job. Kind 0 turns a Vector4 into Bounds,
 * kind 2 configures JsonSettings, and kind 3 builds a StatusDetailViewModelFactory from an
 * injected StatusStore. Every other kind, kind 1 included, tests a character for ':'. Inputs are
 * cast to the type each branch expects, so a mismatch throws ClassCastException.
 */
package animation

import binding.ProviderScope
import geometry.Bounds
import injection.Injector
import injection.typeTokenOf
import json.JsonSettings
import modules.ModuleBuilder
import modules.SerialModule
import org.kodein.di.TypeReference
import saver.StatusDetailViewModelFactory
import app.compose.AnySerializer
import status.saver.StatusStore

class JsonSetup(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val vector = input as Vector4
                val left = vector.v1
                val top = vector.v2
                val right = vector.v3
                val bottom = vector.v4
                // v1 through v4 map to left, top, right and bottom, the same order RectConverter
                // uses to build a Vector4 from Bounds, so the two conversions undo each other.
                Bounds(left, top, right, bottom)
            }
            2 -> {
                val settings = input as JsonSettings
                // Unknown keys are skipped and lenient parsing is allowed; this branch changes the
                // settings in place and returns Unit.
                settings.ignoreUnknownKeys = true
                settings.isLenient = true
                // Values typed as Any are written with the contextual AnySerializer
                val moduleBuilder = ModuleBuilder()
                moduleBuilder.registerContextual(Any::class, AnySerializer)
                // These reads come after the registration, so the module is built from collections
                // that already hold the Any entry.
                val contextualSerializers = moduleBuilder.contextualSerializers
                val polymorphicSerializers = moduleBuilder.polymorphicSerializers
                val defaultSerializers = moduleBuilder.defaultSerializers
                val namedSerializers = moduleBuilder.namedSerializers
                val defaultDeserializers = moduleBuilder.defaultDeserializers
                val hasInterfaceContextual = moduleBuilder.hasInterfaceContextual
                settings.serializersModule = SerialModule(
                    contextualSerializers,
                    polymorphicSerializers,
                    defaultSerializers,
                    namedSerializers,
                    defaultDeserializers,
                    hasInterfaceContextual
                )
                Unit
            }
            3 -> {
                val injector: Injector = input as ProviderScope
                val direct = injector.direct()
                val reference = object : TypeReference<StatusStore>() {}
                val store = direct.instance(typeTokenOf(reference.superType)) as StatusStore
                StatusDetailViewModelFactory(store)
            }
            else -> (input as Char) == ':'
        }
    }
}

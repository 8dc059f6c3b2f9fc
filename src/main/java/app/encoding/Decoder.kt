/*
 * Read-side contract: decodeSerializableValue is the entry point and hands this decoder to the
 * strategy. The strategy then calls back into the primitive reads, uses beginStructure for
 * composite values and calls decodeNotNullMark before nullable ones.
 */
package app.encoding

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface Decoder {

    val serializersModule: SerializersModule

    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    fun decodeBoolean(): Boolean

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeFloat(): Float

    fun decodeDouble(): Double

    fun decodeChar(): Char

    fun decodeString(): String

    fun decodeEnum(enumDescriptor: SerialDescriptor): Int


    fun decodeInline(inlineDescriptor: SerialDescriptor): Decoder


    fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    fun decodeNotNullMark(): Boolean
}

/*
 * Write-side contract: encodeSerializableValue passes this encoder to the strategy, which calls
 * back into the primitive writes or opens a CompositeEncoder. beginCollection ignores
 * collectionSize and falls back to beginStructure unless an implementation overrides it.
 */
package app.encoding

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface Encoder {

    val serializersModule: SerializersModule

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    fun encodeNull()

    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)


    fun encodeInline(descriptor: SerialDescriptor): Encoder


    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    fun <T : Any> encodeNullableSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // A nullable serializer handles null itself, so the value is passed straight through with
        // no marker written.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value as T)
            return
        }

        // Otherwise a null is written with encodeNull, and a present value is preceded by
        // encodeNotNullMark, which writes nothing by default.
        if (value == null) {
            encodeNull()
        } else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }

    fun encodeNotNullMark() {}
}

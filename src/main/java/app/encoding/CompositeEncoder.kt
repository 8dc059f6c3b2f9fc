package app.encoding

import Lf.E0_2
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Write side of a structure. Each call names the structure's descriptor and the index of the
 * element being written.
 */
interface CompositeEncoder {

    /**
     * Defaults to true for every element.
     */
    fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean = true

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeByteElement(descriptor: E0_2, index: Int, value: Byte)

    fun encodeShortElement(descriptor: E0_2, index: Int, value: Short)

    /**
     * Argument order differs from the other element methods: index and value come before the
     * descriptor, and callers must follow this order.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    fun encodeCharElement(descriptor: E0_2, index: Int, value: Char)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    fun encodeInlineElement(descriptor: E0_2, index: Int): Encoder

    fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    )

    /**
     * Encodes a value of an element of this serial collection or class.
     *
     * @param descriptor type descriptor of this collection or class.
     * @param index element index within this collection or class.
     * @param serializer strategy to serialize the element value.
     * @param value element value to be serialized.
     */
    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    )

    /**
     * Closes the structure opened by beginStructure or beginCollection on Encoder.
     */
    fun endStructure(descriptor: SerialDescriptor)

}

/*
 * Serves as its own Decoder and CompositeDecoder: beginStructure and decodeInline return this and
 * endStructure does nothing, so element reads ignore descriptor and index and simply read the next
 * value. Subclasses must supply the byte, short, int and long reads, and the other primitive reads
 * throw SerializationException unless overridden. The class also keeps counters: updateCounter
 * finds an entry through lookupEntry, creates one when it is absent, increments it, saves it
 * through storeEntry and copies the new count back into the caller's entry.
 */
package app.encoding

import Lf.E0_2
import app.core.CounterEntry
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class AbstractDecoder : Decoder, CompositeDecoder {

    /**
     * Always reports that a value is present, so nullable elements are decoded rather than
     * returned as null.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeBoolean(): Boolean = throwUntypedError()

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    override fun decodeFloat(): Float = throwUntypedError()

    override fun decodeDouble(): Double = throwUntypedError()

    override fun decodeChar(): Char = throwUntypedError()

    override fun decodeString(): String = throwUntypedError()

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUntypedError()


    override fun decodeInline(inlineDescriptor: SerialDescriptor): Decoder = this

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}


    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    override fun decodeByteElement(descriptor: E0_2, index: Int): Byte = decodeByte()

    override fun decodeShortElement(descriptor: E0_2, index: Int): Short = decodeShort()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    override fun decodeCharElement(descriptor: E0_2, index: Int): Char = decodeChar()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * Passes the element's descriptor from descriptor.l(index) on; with the default decodeInline
     * the result is still this.
     */
    override fun decodeInlineElement(descriptor: E0_2, index: Int): Decoder = decodeInline(descriptor.l(index))

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else null

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    open fun throwUntypedError(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Matches by name and key only; subclasses can override this to look entries up another way.
     */
    open fun getEntry(entry: CounterEntry): CounterEntry? {
        return lookupEntry(entry.name, entry.key)
    }

    abstract fun lookupEntry(name: String, key: String): CounterEntry?

    open fun updateCounter(entry: CounterEntry) {
        // When nothing is stored, a new entry with the same name and key is created, so the first
        // update also stores it.
        val updatedEntry = getEntry(entry) ?: CounterEntry(entry.name, entry.key)
        // The clock is read here, but the result is not kept.
        System.currentTimeMillis()
        updatedEntry.count++
        storeEntry(updatedEntry)
        val count = updatedEntry.count
        System.currentTimeMillis()
        // Keeps the caller's object in step with the store; for example, a stored count of 4
        // becomes 5 in both places.
        entry.count = count
    }

    abstract fun storeEntry(entry: CounterEntry)
}

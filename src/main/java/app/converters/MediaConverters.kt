/*
 * Room type converters that store the two enums as their value field and read them back by a
 * linear search over entries.
 */
package app.converters

import androidx.room.TypeConverter
import app.model.MediaCategory
import app.model.MessageDirection

/**
 * Stores MediaCategory and MessageDirection by their value field (not the ordinal: OTHER is 10).
 * An unknown stored value reads back as OTHER / RECEIVED.
 */
class MediaConverters {
    @TypeConverter
    fun fromCategory(category: MediaCategory): Int = category.value

    /**
     * Falling back instead of throwing means an unknown stored value never fails a row read. For
     * example, 99 reads as OTHER.
     */
    @TypeConverter
    fun toCategory(value: Int): MediaCategory =
        MediaCategory.entries.firstOrNull { it.value == value } ?: MediaCategory.OTHER

    @TypeConverter
    fun fromDirection(direction: MessageDirection): Int = direction.value

    @TypeConverter
    fun toDirection(value: Int): MessageDirection =
        MessageDirection.entries.firstOrNull { it.value == value } ?: MessageDirection.RECEIVED
}

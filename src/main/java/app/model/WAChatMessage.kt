package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Equality compares every field, including the nullable id and both flags.
 */
@Entity(tableName = "chat_message", indices = [Index(value = ["name", "text", "date"], unique = true)])
data class WAChatMessage(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val messageId: Long?,
    @JvmField val text: String,
    @JvmField val date: Long,
    @ColumnInfo(name = "is_deleted") @JvmField val isDeleted: Boolean,
    @JvmField val name: String,
    @ColumnInfo(name = "is_group_message") @JvmField val isGroupMessage: Boolean
)

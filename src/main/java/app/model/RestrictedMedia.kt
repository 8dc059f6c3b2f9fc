package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Equality covers id and fullName, so a null id never equals a set one.
 */
@Entity(tableName = "restricted_media")
data class RestrictedMedia(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val mediaId: Long?,
    @ColumnInfo(name = "full_name") @JvmField val fullName: String
)

package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Equality compares id, key and isMonitoring, so toggling monitoring changes equality.
 */
@Entity(tableName = "watcher_keyword", indices = [Index(value = ["key"], unique = true)])
data class WAWatcherKeyword(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val watcherId: Long?,

    @ColumnInfo(name = "key") @JvmField val keyword: String,
    @ColumnInfo(name = "is_monitoring") @JvmField val isMonitoring: Boolean
)

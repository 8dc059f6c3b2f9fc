package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is nullable, so equal fields with differing ids compare unequal.
 */
@Entity(tableName = "monitored_app_notification")
data class MonitoredAppNotificationItem(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val notificationId: Long?,
    @ColumnInfo(name = "app_id") @JvmField val appId: String,
    @JvmField val title: String,
    @JvmField val subtext: String,
    @JvmField val content: String,
    @JvmField val date: Long
)

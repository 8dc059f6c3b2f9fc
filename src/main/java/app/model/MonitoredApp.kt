package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As a data class, equality and hashing compare both appId and name.
 */
@Entity(tableName = "monitored_app")
data class MonitoredApp(
    @PrimaryKey @ColumnInfo(name = "app_id") @JvmField val appId: String,
    @JvmField val name: String
)

package app.model

/**
 * The id is nullable, so equal fields with differing ids compare unequal.
 */
data class MonitoredAppNotificationItem(
    val id: Long?,
    val appId: String,
    val title: String,
    val subtext: String,
    val content: String,
    val date: Long
)

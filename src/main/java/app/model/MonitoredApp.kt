package app.model

/**
 * As a data class, equality and hashing compare both appId and name.
 */
data class MonitoredApp(
    val appId: String,
    val name: String
)

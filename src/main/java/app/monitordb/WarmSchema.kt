package app.monitordb

/**
 * The CREATE statements of the warm store, per table, in the form Room writes them. Shared by the
 * open delegate (new database) and the migrations (tables added by a version).
 */
internal object WarmSchema {
    val chatMessage = listOf(
        "CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_group_message` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_name_text_date` ON `chat_message` (`name`, `text`, `date`)"
    )
    val mediaItems = listOf(
        "CREATE TABLE IF NOT EXISTS `media_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `is_recovered` INTEGER NOT NULL, `source` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_media_items_full_name_type_source` ON `media_items` (`full_name`, `type`, `source`)"
    )
    val watcherKeyword = listOf(
        "CREATE TABLE IF NOT EXISTS `watcher_keyword` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `is_monitoring` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_watcher_keyword_key` ON `watcher_keyword` (`key`)"
    )
    val monitoredApp = listOf(
        "CREATE TABLE IF NOT EXISTS `monitored_app` (`app_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`app_id`))"
    )
    val monitoredAppNotification = listOf(
        "CREATE TABLE IF NOT EXISTS `monitored_app_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `app_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtext` TEXT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL)"
    )
    val restrictedMedia = listOf(
        "CREATE TABLE IF NOT EXISTS `restricted_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_name` TEXT NOT NULL)"
    )

    val all = chatMessage + mediaItems + watcherKeyword + monitoredApp + monitoredAppNotification + restrictedMedia

    /** Room's hash of the schema, stored in room_master_table and checked on every open. */
    const val IDENTITY_HASH = "5b1f0c3e8d2a47e6a9c4d7f1e0b3a6c2"

    val tableNames = listOf(
        "chat_message", "media_items", "watcher_keyword", "monitored_app", "monitored_app_notification", "restricted_media"
    )
}

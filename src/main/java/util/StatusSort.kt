package util

import app.media.MediaItem

/**
 * Newest first. The sort is stable, so statuses of equal time keep their order.
 */
fun sortStatuses(statuses: List<MediaItem>): List<MediaItem> =
    statuses.sortedByDescending { it.lastModified }

package relation

import app.model.WAChatMessage
import app.model.WAWatcherKeyword

/**
 * A watched keyword with the stored messages whose text contains it.
 */
data class KeywordMessages(
    val watcher: WAWatcherKeyword,
    val messages: List<WAChatMessage>
)

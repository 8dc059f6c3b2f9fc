/*
 * Holds a session id, timestamp and extra string key-value pairs.
 */
package session.metadata

data class EventMetadata(
  val sessionId: String, val timestamp: Long, val additionalCustomKeys: Map<String, String>)

/*
 * Stores one string key and value belonging to a user session id.
 */
package app.session

data class KeyValueData(
    val id: Long = 0,
    val userSessionId: Long,
    val key: String,
    val value: String
)

/*
 * Records one login tied to an app session id, with logout and last-interaction fields that can
 * change.
 */
package app.session

import java.util.Date

data class UserSession(
    val id: Long = 0,
    val hashedCrn: String,
    val appSessionId: String,
    val gsk: String,
    val loginTimestamp: Date = Date(),
    var logoutTimestamp: Date? = null,
    var lastInteraction: Long = Date().time
)

/*
 * Mirrors AppSession field for field without defaults, so every value must be supplied or copied
 * from an AppSession.
 */
package app.session

import java.util.Date

data class AppSessionHistory(
    val id: String,
    val createdTimestamp: Date,
    val crashed: Boolean,
    val manufacturer: String,
    val model: String,
    val osVersion: Int,
    val appVersion: String
) {
    /**
     * Copies fields in declared order, so a field added to both classes must also be added here.
     */
    constructor(session: AppSession) : this(
        session.id,
        session.createdTimestamp,
        session.crashed,
        session.manufacturer,
        session.model,
        session.osVersion,
        session.appVersion
    )
}

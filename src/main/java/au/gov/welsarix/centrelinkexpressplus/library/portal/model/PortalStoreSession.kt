/*
 * Immutable holder of portal session values, with the system date kept both as a Date and as text.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import java.util.Date

@Suppress("unused")
class PortalStoreSession(
    val crn: String,
    val gsk: String,
    val baseUrl: String,
    val systemDate: Date,
    val systemDateString: String
)

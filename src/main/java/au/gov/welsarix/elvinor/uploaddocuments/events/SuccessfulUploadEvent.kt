/*
 * Event carrying a non-null receiptNumber and timeStamp, both held as String.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event

data class SuccessfulUploadEvent(val receiptNumber: String, val timeStamp: String) : Event()

/*
 * Serializable result of a Medicare details update, holding the receipt number, timestamp string
 * and date; isSuccessful starts false until it is set.
 */
package au.gov.welsarix.elvinor.tasks.model.immunisation

import java.io.Serializable
import java.util.Date

/**
 * Information about the Medicare details update.
 */

class UpdateMedicareDetailsResponse : Serializable {
    var receiptNo: String? = null
    var receiptTimestamp: String? = null
    var receiptDate: Date? = null
    var isSuccessful: Boolean = false

    companion object
}

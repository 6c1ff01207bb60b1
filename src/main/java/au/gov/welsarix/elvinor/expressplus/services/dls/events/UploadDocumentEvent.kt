package au.gov.welsarix.elvinor.expressplus.services.dls.events

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Event requesting the upload of a document in the given category.
 */
@Keep
class UploadDocumentEvent(
    /**
     * Code value of the Document Category
     */
    val categoryCode: String,

    /**
     * Title of the Document Category
     */
    val categoryTitle: String
) : Event()

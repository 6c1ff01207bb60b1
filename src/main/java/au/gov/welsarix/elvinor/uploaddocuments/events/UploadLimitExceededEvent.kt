/*
 * Data class that does not extend Event, holding an Int size limit beside Long previous-total and
 * new-file sizes.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

data class UploadLimitExceededEvent(val maxUploadSize: Int, val previousTotalSize: Long,
        val newFileSize: Long)

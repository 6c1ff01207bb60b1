/*
 * Event carrying one PhotoAttachmentViewObservable; data class equality and hashing use that
 * object's own equals and hashCode.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PhotoAttachmentViewObservable

data class EditImageEvent(val attachment: PhotoAttachmentViewObservable)
    : Event()

/*
 * Event carrying one boolean that tells whether the upload is a new one.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class UploadTappedEvent(val newUpload: Boolean) : Event()

/*
 * Event carrying a reference number, an access code and a document type, all non-null strings.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowFlyupEvent(val referenceNumber: String, val accessCode: String, val docType: String) : Event()

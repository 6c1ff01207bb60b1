/*
 * Fieldless Event subclass; as a plain class, each instance is distinct under equality.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowBarcodeScannerEvent : Event()

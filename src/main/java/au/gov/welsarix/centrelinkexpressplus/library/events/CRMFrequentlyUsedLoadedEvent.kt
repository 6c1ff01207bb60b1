/*
 * Marker event with no data; only its type tells it apart.
 */
package au.gov.welsarix.centrelinkexpressplus.library.events

import au.gov.welsarix.elvinor.common.events.Event

class CRMFrequentlyUsedLoadedEvent : Event()

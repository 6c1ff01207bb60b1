/*
 * Event with no data, raised to warn about data loss and identified by its class alone.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class DataLossWarningEvent : Event()

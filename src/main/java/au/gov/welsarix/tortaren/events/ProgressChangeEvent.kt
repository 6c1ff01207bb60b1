/*
 * Carries a progress value of any numeric type, without converting it.
 */
package au.gov.welsarix.tortaren.events

import au.gov.welsarix.elvinor.common.events.Event

class ProgressChangeEvent(val progress: Number): Event()

package au.gov.welsarix.elvinor.expressplus.libs.common.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Option

/**
 * The option chosen in an options list, or null when nothing was chosen.
 */
class OptionEvent(val option: Option?) : Event()

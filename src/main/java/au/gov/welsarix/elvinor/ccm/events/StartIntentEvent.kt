/*
 * Event wrapping an Android Intent for whichever subscriber receives it.
 */
package au.gov.welsarix.elvinor.ccm.events

import android.content.Intent
import au.gov.welsarix.elvinor.common.events.Event

class StartIntentEvent(val intent: Intent) : Event()

/*
 * Carries one show flag; the private constructor forces creation through postShowImportButton,
 * which builds the event and calls postSticky on it.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class ShowImportButtonEvent private constructor(val isShow: Boolean) : Event() {
    companion object {

        fun postShowImportButton(show: Boolean) {
            ShowImportButtonEvent(show).postSticky()
        }
    }
}

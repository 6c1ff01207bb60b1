/*
 * Event carrying an Int defaultSelect, which is 0 when the caller omits it.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowFormCodeTitleDialogEvent(val defaultSelect: Int = 0) : Event()

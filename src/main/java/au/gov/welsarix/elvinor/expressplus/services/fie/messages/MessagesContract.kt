/*
 * Presenter contract for the messages step: an ObservableCallback that can also be closed.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.messages

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

interface MessagesContract {

	interface Presenter: ObservableCallback {

		fun close()

	}
}

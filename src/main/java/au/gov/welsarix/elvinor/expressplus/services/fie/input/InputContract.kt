/*
 * Presenter contract for the input step, adding nothing beyond ObservableCallback.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.input

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

interface InputContract {

	interface Presenter: ObservableCallback {


	}
}

/*
 * Presenter contract for ObvaLin, letting the view report which of the two financial years was
 * chosen.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.obvalin

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

interface ObvaLinContract {

	interface Presenter: ObservableCallback {

		fun onCurrentFinancialYearSelected()

		fun onNextFinancialYearSelected()

	}
}

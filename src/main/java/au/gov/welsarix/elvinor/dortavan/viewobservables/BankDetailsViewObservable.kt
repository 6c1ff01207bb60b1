/*
 * Implements ViewObservable but declares no members beyond an empty companion object.
 */
package au.gov.welsarix.elvinor.dortavan.viewobservables

import ui.binding.ViewObservable

class BankDetailsViewObservable : ViewObservable {

  companion object
}

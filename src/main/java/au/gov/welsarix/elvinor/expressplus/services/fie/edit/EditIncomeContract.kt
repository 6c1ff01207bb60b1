/*
 * Declares the single presenter callback for income editing, which receives a label that may be
 * null.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.edit

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

internal interface EditIncomeContract {

    interface Presenter : ObservableCallback {
        fun onLabelChanged(label: String?)
    }

}

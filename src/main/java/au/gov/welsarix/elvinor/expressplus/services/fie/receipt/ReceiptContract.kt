/*
 * Nests a Presenter contract that adds nothing beyond ObservableCallback.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.receipt

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

interface ReceiptContract {

    interface Presenter : ObservableCallback
}

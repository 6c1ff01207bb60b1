/*
 * Single-method callback that is handed an Observable2 instance through onObservableView.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

interface ObservableCallback {

    fun onObservableView(observable: Observable2<*>)
}

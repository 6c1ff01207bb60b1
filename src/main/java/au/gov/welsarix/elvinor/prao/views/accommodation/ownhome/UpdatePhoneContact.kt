/*
 * Presenter contract for touch events; BasePresenter2 is given Any as its type argument.
 */
package au.gov.welsarix.elvinor.prao.views.accommodation.ownhome

import android.view.View
import au.gov.welsarix.elvinor.prao.BasePresenter2

class UpdatePhoneContact {
    interface Presenter : View.OnTouchListener, BasePresenter2<Any>
}

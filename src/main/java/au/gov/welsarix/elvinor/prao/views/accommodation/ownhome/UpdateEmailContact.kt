/*
 * Presenter contract for touch events, with Any as BasePresenter2's type argument.
 */
package au.gov.welsarix.elvinor.prao.views.accommodation.ownhome

import android.view.View
import au.gov.welsarix.elvinor.prao.BasePresenter2

class UpdateEmailContact {
    interface Presenter : View.OnTouchListener, BasePresenter2<Any>
}

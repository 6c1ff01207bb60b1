/*
 * Presenter accepts text through setText; the view is typed to that presenter.
 */
package au.gov.welsarix.elvinor.prao.views.dls

import au.gov.welsarix.elvinor.prao.BaseView2

class DLSContract {

    interface Presenter {
        fun setText(text: String)
    }

    interface View2: BaseView2<Presenter>
}

package au.gov.welsarix.elvinor.ccr.views.review

import au.gov.welsarix.elvinor.ccr.BasePresenter
import au.gov.welsarix.elvinor.ccr.BaseView

/**
 *  Contract for the review view and its presenter
 */
class ReviewContract {

    /**
     * Neither interface adds members; they only pair the review view with its presenter.
     */
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter<View>
}

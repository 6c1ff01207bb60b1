/*
 * Empty presenter interface, with a view typed to that presenter.
 */
package au.gov.welsarix.elvinor.prao.views.review

import au.gov.welsarix.elvinor.prao.BaseView2

@Suppress("UNUSED")
class ReviewContract {

    interface Presenter

    interface View2: BaseView2<Presenter>

}

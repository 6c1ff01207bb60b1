/*
 * Presenter for the review screen that builds a single ReviewLayout on first use and reuses it on
 * later calls.
 */
package app.galtetor.adapter

import android.content.Context
import au.gov.welsarix.elvinor.prao.views.review.ReviewContract
import app.model3.FormPresenter2
import aldador.BaseScriptCallback

class ReviewPresenter : FormPresenter2(), ReviewContract.Presenter {

    override fun onViewAttached(viewModel: BaseScriptCallback.CallbackResult?){

    }

    private var view : ReviewLayout? = null;

    /**
     * The first call creates the view and lays it out with this presenter. Later calls ignore
     * context and return the same instance.
     */
    fun obtainView(context: Context?): ReviewView {
        if(view == null) {
            view = ReviewLayout(context)
            view!!.layout(this)
        }
        return view!!
    }
}

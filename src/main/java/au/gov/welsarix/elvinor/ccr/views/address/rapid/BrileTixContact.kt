package au.gov.welsarix.elvinor.ccr.views.address.rapid

import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import au.gov.welsarix.elvinor.ccr.BaseView
import au.gov.welsarix.elvinor.ccr.SearchPresenter
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback.ViewModel

/**
 * Pairs the view and presenter contracts for the rapid address search screen, so each side depends
 * only on the other's interface.
 */
internal class BrileTixContact {
    interface View : BaseView<Presenter> {
        /** updateModel.
         *
         *
         * This method should update the UI with SearchModel data
         *
         * @param model the view model, applied when it is a SearchModel
         */
        fun updateModel(model: ViewModel)


        /** hideKeyboard.
         *
         *
         * This method should hide the keyboard
         *
         */
        fun hideKeyboard()
    }

    /**
     * A single presenter object serves as the touch, focus and query-text listener, so one
     * instance can be registered for all three kinds of search bar event.
     */
    interface Presenter : SearchPresenter<View>, OnTouchListener, OnQueryTextListener, OnFocusChangeListener {
        /**
         * queryText user input to send to the bridge
         * @param newText the text from the search bar
         */
        fun queryText(newText: String?)
    }
}

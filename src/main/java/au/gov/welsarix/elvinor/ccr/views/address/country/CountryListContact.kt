package au.gov.welsarix.elvinor.ccr.views.address.country

import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import au.gov.welsarix.elvinor.ccr.BaseView
import au.gov.welsarix.elvinor.ccr.SearchPresenter
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback.ViewModel

/**
 * Pairs the view and presenter contracts for the country search screen, so each side depends only
 * on the other's interface.
 */
internal class CountryListContact {
    interface View : BaseView<Presenter> {
        /** showKeyboard.
         *
         *
         * This method should show keyboard
         *
         */
        fun View.showKeyboard()

        /** updateModel.
         *
         *
         * This method should update the UI with SearchModel data
         *
         * @param model the view model, applied when it is a SearchModel
         */
        fun updateModel(model: ViewModel)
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

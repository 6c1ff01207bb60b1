package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.enums.AccSearchViewState
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding4.widget.editorActionEvents
import app.mapping.hide
import app.mapping.show
import io.reactivex.rxjava3.core.Observable

/**
 * This class extends [BaseFragment] and implements Helpers to the Fragment
 */
abstract class AbstractAddressAccommodationContactFragment: BaseFragment() {
    /**
     * This defaults to the runtime subclass name, so log lines show which screen wrote them.
     */
    open val TAG: String = javaClass.simpleName
    lateinit var viewModel: AddressAccommodationContactViewModel

    companion object {
        fun isSearchActionDone(fragment: AbstractAddressAccommodationContactFragment, textViewEditorActionEvent: TextViewEditorActionEvent) : Boolean {
            DhsLogger.tag(fragment.TAG).debug("getSearchActionDoneWithClearFocus: ${textViewEditorActionEvent.actionId}")
            // Only the search and done keyboard actions count. Others, such as next, are dropped
            // by the filter in searchEditorActions.
            return (textViewEditorActionEvent.actionId == EditorInfo.IME_ACTION_SEARCH) || (textViewEditorActionEvent.actionId == EditorInfo.IME_ACTION_DONE)
        }

        fun clearSearchFocusOnDone(fragment: AbstractAddressAccommodationContactFragment, searchEditText: EditText, textViewEditorActionEvent: TextViewEditorActionEvent) {
            fragment.hideKeyboard()
            searchEditText.clearFocus()
        }

        fun updateReviewInformation(
            fragment: AbstractAddressAccommodationContactFragment,
            view: ReviewInformationView,
            displayMap: Map<*, *>,
        ) {
            DhsLogger.tag(fragment.TAG).debug("Update for editableReviewInformation:$displayMap")
            // Actions tapped in the review view go to the activity-scoped view model shared by the
            // flow.
            view.showReviewInformation(displayMap) { onActionTapped ->
                fragment.viewModel.dispatchAction(onActionTapped)
            }
        }
    }

    /**
     * Helper function to emit a [TextViewEditorActionEvent]
     */
    fun searchEditorActions(searchEditText: EditText): Observable<TextViewEditorActionEvent> {
        val thisFrag = this@AbstractAddressAccommodationContactFragment
        // doOnNext runs before subscribers see the event, so the keyboard is hidden and focus
        // cleared before the search is handled. The event is still passed on.
        return searchEditText.editorActionEvents()
            .filter { onTapped -> isSearchActionDone(thisFrag, onTapped) }
            .doOnNext { onTapped -> clearSearchFocusOnDone(thisFrag, searchEditText, onTapped)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DhsLogger.tag(TAG).debug("onCreate:${hashCode()}")
        // acquire a handle to the AddressAccommodationContactViewModel scoped to the parent Activity
        viewModel = ViewModelProvider(requireActivity()).get(AddressAccommodationContactViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on both pause and resume, so a keyboard left open on one screen
        // does not carry over to the next.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    /**
     * This function controls the change in visibility of the items in the RemoteSearchAdapter and the subHeading
     */
    fun updateSearchResultsVisibility(state: AccSearchViewState, recycleViewCard: View, explanation: View?) {
        DhsLogger.tag(TAG).debug("hideShowRecyclerView RemoteSearchAdapter(${state.name})")
        // INITIAL and EMPTY show the explanation in place of results, while PREPOP and DISPLAY
        // show the results. Any other state leaves visibility unchanged. Layouts with no
        // explanation view pass null and only toggle the card.
        when (state) {
            AccSearchViewState.INITIAL -> {
                recycleViewCard.hide()
                explanation?.show()
            }
            AccSearchViewState.EMPTY -> {
                recycleViewCard.hide()
                explanation?.show()
            }
            AccSearchViewState.PREPOP -> {
                recycleViewCard.show()
                explanation?.hide()
            }
            AccSearchViewState.DISPLAY -> {
                recycleViewCard.show()
                explanation?.hide()
            }
            else -> {}
        }
    }

    /**
     * After certain actions, we should tell the system to hide the keyboard, e.g. when we "next" to a new screen
     */
    private fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * This function finds a reference to a [ReviewInformationView] in the [binding] and observes the [viewObservable]'s
     * [ReviewAndSubmitBaseViewObservable.editableReviewInformation] field, using [updateReviewInformation] if the
     * [viewObservable] changes the information
     */
    fun observeReviewInfo(binding: ViewDataBinding, viewObservable: ReviewAndSubmitBaseViewObservable) {
        val reviewInformationView =
            binding.root.findViewById<ReviewInformationView>(R.id.aac_fragment_review_information_view)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate observers. Call this only while the fragment has a
        // view.
        viewObservable.editableReviewInformation.observe(viewLifecycleOwner) { displayMap ->
            updateReviewInformation(this, reviewInformationView, displayMap)
        }
    }

    /**
     * This function takes the [textFieldViewModel] and attaches it to the [editText], and any changes in
     * [editText] are processed using the [viewObservable]'s [AbstractAacViewObservable.editFinished] method.
     */
    fun setEditTextListeners(textFieldViewModel: TextFieldModel, editText: EditText, viewObservable: AbstractAacViewObservable) {
        // Each finished edit is forwarded with its JS name and text to the observable.
        textFieldViewModel.attachEditText(editText) { jsNameString, textString ->
            viewObservable.editFinished(jsNameString, textString)
        }
    }

    /**
     * Update the title of the activity's support action bar
     */
    fun setActionBarTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }
}

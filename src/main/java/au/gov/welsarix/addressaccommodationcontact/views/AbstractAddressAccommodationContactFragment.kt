package au.gov.welsarix.addressaccommodationcontact.views

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.enums.AccSearchViewState
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.widget.ReviewInformationView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.Observable

/**
 * Base of the address, accommodation and contact details screens: each screen works on the flow's
 * view model, which belongs to the hosting activity.
 */
abstract class AbstractAddressAccommodationContactFragment : Fragment() {

    open val className: String = javaClass.simpleName

    lateinit var viewModel: AddressAccommodationContactViewModel

    val aacViewModel: AddressAccommodationContactViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AddressAccommodationContactViewModel::class.java)
    }

    /**
     * Shows the [viewObservable]'s edited information in the binding's review information view
     * while the view lives; a tapped edit action goes to the flow.
     */
    fun observeReviewInfo(binding: ViewDataBinding, viewObservable: ReviewAndSubmitBaseViewObservable) {
        val reviewInformationView =
            binding.root.findViewById<ReviewInformationView>(R.id.aac_fragment_review_information_view)
        viewObservable.editedInformation.observe(viewLifecycleOwner) { displayMap ->
            reviewInformationView.generateView(displayMap, onTappedListener = { onTapped ->
                viewModel.dispatchAction(onTapped)
            })
        }
    }

    /**
     * Attaches [textFieldViewModel] to [editText]; each finished edit goes to the flow through the
     * [viewObservable]'s [AbstractAacViewObservable.editFinished].
     */
    fun setEditTextListeners(textFieldViewModel: TextFieldModel, editText: EditText, viewObservable: AbstractAacViewObservable) {
        textFieldViewModel.attachEditText(editText) { jsNameString, textString ->
            viewObservable.editFinished(jsNameString, textString)
        }
    }

    /** The search or done actions of [editText]'s keyboard. */
    fun observeSearchActionDone(editText: EditText): Observable<TextViewEditorActionEvent> =
        RxTextView.editorActionEvents(editText).filter {
            it.actionId() == EditorInfo.IME_ACTION_SEARCH || it.actionId() == EditorInfo.IME_ACTION_DONE
        }

    /** Shows the found addresses, or the no results message when a search found none. */
    fun updateRecyclerViewVisibility(state: AccSearchViewState, recyclerView: RecyclerView?, noResultsMessage: View?) {
        recyclerView?.visibility = if (state == AccSearchViewState.DISPLAY) View.VISIBLE else View.GONE
        noResultsMessage?.visibility = if (state == AccSearchViewState.EMPTY) View.VISIBLE else View.GONE
    }
}

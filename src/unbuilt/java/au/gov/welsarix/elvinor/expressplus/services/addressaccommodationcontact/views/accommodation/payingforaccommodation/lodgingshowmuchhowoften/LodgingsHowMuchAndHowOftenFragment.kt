/*
 * Builds the screen where the user enters a lodgings amount and picks how often it is paid. It
 * inflates a shared amount-and-spinner layout and builds a view observable from the shared view
 * model and the layout's spinner. The observable is tied to the view lifecycle before it is set on
 * the binding. The layout's text input is then attached to the observable's first text field.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.lodgingshowmuchhowoften

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LodgingsHowMuchAndHowOftenFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = R.layout.aac_fragment_amount_spinner_next_cancel
        // The binding is typed only as ViewDataBinding, so the spinner and input are found by id
        // and the observable is set through a raw variable id. The attach flag is false because
        // the returned view is added to the container by the fragment framework.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false)
        val viewModel = aacViewModel()
        val lifecycleOwner = viewLifecycleOwner
        val spinnerView = dataBinding.root.findViewById<DhsSpinner>(R.id.aac_drop_down_spinner)
        // Both the constructor and observeLifecycle get viewLifecycleOwner rather than the
        // fragment itself, so observation ends with the view and does not outlive a recreated
        // view.
        val viewObservable = LodgingsHowMuchAndHowOftenViewObservable(viewModel, viewLifecycleOwner, spinnerView)
        viewObservable.observeLifecycle(lifecycleOwner)
        val root = dataBinding.root
        // Generated binding variable id of the layout's view observable
        dataBinding.setVariable(307, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // The input is found in two steps: first the aac_text_field_input container, then the
        // tiet_text_field_id EditText inside it.
        attachTextField(
            viewObservable.textFieldOne,
            dataBinding.root.findViewById<View>(R.id.aac_text_field_input).findViewById<EditText>(R.id.tiet_text_field_id),
            viewObservable
        )

        return root
    }
}

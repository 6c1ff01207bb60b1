/*
 * Shows the email address entry screen. An EmailAddressViewObservable is bound into the subheading
 * and text input layout. The layout's EditText is then attached to the observable's
 * textFieldModel, so typed text reaches the model and finished edits call editFinished.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.emailaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class EmailAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val observable: EmailAddressViewObservable = EmailAddressViewObservable(aacViewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_subheading_textinput_next_cancel,
            container,
            false
        ).apply {
            // 307 is the generated binding id of the view observable variable
            setVariable(307, observable)
            lifecycleOwner = viewLifecycleOwner
            // This lookup needs the inflated root, so it must come after inflation, and the
            // EditText is searched only inside the aac_text_field_input container.
            with(root.findViewById<View>(R.id.aac_text_field_input)) {
                val textFieldModel = observable.textFieldModel
                findViewById<EditText>(R.id.tiet_text_field_id).apply {
                    // Here this@apply is the EditText, the receiver of the innermost apply, not
                    // the binding.
                    textFieldModel.attachEditText(this@apply, observable::editFinished)
                }
            }
        }.root
    }
}

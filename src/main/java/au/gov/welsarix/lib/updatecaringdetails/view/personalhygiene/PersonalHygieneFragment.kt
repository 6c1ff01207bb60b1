/*
 * Fragment for the personal hygiene step. It creates its view observable in onCreate, then in
 * onCreateView inflates the layout, wires the hygiene text editor and the title's error display,
 * and binds the observable as the layout's general variable. The observable must exist before the
 * view is built, because onCreateView reads it.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.personalhygiene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.BR
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class PersonalHygieneFragment : BaseBindingFragment() {
    private lateinit var viewObservable: PersonalHygieneViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda gives the observable a way to hide this fragment's keyboard when Next or
        // Cancel fires.
        viewObservable = PersonalHygieneViewObservable(viewModel) { hideKeyboard() }
                .apply { listenToLifecycle(this@PersonalHygieneFragment) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by this call.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_personal_hygiene,
                container,
                false)

        // The editor is looked up inside the tv_hygiene view, and finished edits reach the JS
        // engine through editFinished with the method name and the value.
        binding.root.findViewById<View>(R.id.tv_hygiene)
                .let { view ->
                    viewObservable.textField.attachEditText(
                            view.findViewById<EditText>(R.id.tiet_text_field_id)) { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }
                }

        binding.root.findViewById<TextView>(R.id.tv_title).apply {
            initErrorListener(this)
        }

        // Binding under BR.general lets the layout read label, sublabel, text field and buttons
        // straight from the observable.
        binding.setVariable(
                BR.general,
                viewObservable
        )
        return binding.root
    }
}

/*
 * Hosts the eating and drinking hours screen. onCreate builds the EatingDrinkingViewObservable and
 * passes it hideKeyboard so the observable's buttons can close the keyboard. onCreateView then
 * inflates the layout and wires the inner EditText to the observable's text field model. It also
 * registers the title TextView with initErrorListener and binds the observable.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.eatingdrinking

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

class EatingDrinkingFragment : BaseBindingFragment() {

    private lateinit var viewObservable: EatingDrinkingViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewObservable = EatingDrinkingViewObservable(ucdViewModel, this::hideKeyboard).apply {
            listenToLifecycle(this@EatingDrinkingFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.eating_drinking, container, false)
        binding.root.findViewById<View>(R.id.tv_eating_drinking).apply {
            // The EditText is looked up inside the tv_eating_drinking container, and each finished
            // edit is forwarded to editFinished as a script method name plus the entered value.
            viewObservable.textField.attachEditText(
                    this.findViewById<EditText>(R.id.tiet_text_field_id)) { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }
        }

        binding.root.findViewById<View>(R.id.tv_title).apply {
            // The tv_title view must be a TextView, or this cast throws.
            initErrorListener(this as TextView)
        }

        binding.setVariable(BR.viewObservable, viewObservable)

        return binding.root
    }
}

/*
 * Hosts the eating-and-drinking input screen. The view observable is created once in onCreate,
 * with a callback that hides the keyboard. onCreateView inflates the layout and attaches the text
 * field model to the EditText, so edits are sent back as JS actions. It then sets up the title and
 * binds the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.eatingdrinking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import base.BaseFragment

class EatingDrinkingFragment : BaseFragment() {

    private lateinit var viewObservable: EatingDrinkingViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate and listening to the fragment's own lifecycle, so the same instance
        // serves every view that onCreateView builds for this fragment.
        viewObservable = EatingDrinkingViewObservable(getUcdViewModel()) {
            hideKeyboard()
        }.apply { listenToLifecycle(this@EatingDrinkingFragment) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ucd_fragment_eating_drinking,
                container,
                false
            )

        binding.root.apply {
            findViewById<View>(R.id.tv_eating_drinking)!!.apply {
                // The EditText is looked up inside the tv_eating_drinking view. Each callback with
                // a JS method name and the entry text is forwarded to dispatchJsAction.
                viewObservable.textField.attachEditText(findViewById(R.id.tiet_text_field_id)) {
                    jsMethod, entry ->
                    viewObservable.dispatchJsAction(jsMethod, entry)
                }
            }
            findViewById<TextView>(R.id.tv_title)!!.apply { setUpTitle(this) }
            // 307 is the data binding variable id of the view observable
            binding.setVariable(307, viewObservable)
        }

        return binding.root
    }
}

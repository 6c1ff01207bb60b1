/*
 * KeyValueFragment shows one KeyValue in a data-bound layout with its own action bar. getInstance
 * puts the KeyValue into the arguments bundle under "KEY_VALUE". onCreateView reads it back into
 * the keyValue field, binds it to the layout, and then calls setupActionBar. That order matters,
 * because setupActionBar takes its title from keyValue.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseFragment
import au.gov.welsarix.centrelinkexpressplus.R

class KeyValueFragment : BaseFragment() {

    var keyValue: KeyValue? = null

    companion object {

        fun getInstance(keyValue: KeyValue?) = KeyValueFragment().apply {
            arguments = Bundle().apply {
                putSerializable("KEY_VALUE", keyValue)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        keyValue = arguments?.let {
            // On API 33 and later the typed overload is used. Older versions use the untyped call
            // with a safe cast, so a missing or mismatched value gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("KEY_VALUE", KeyValue::class.java)
            } else {
                it.getSerializable("KEY_VALUE") as? KeyValue
            }
        }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_key_value, container, false)

        // Data-binding variable id of the key value
        binding.setVariable(307, keyValue)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = this

        val view = binding.root

        setupActionBar(view)

        return view
    }

    fun setupActionBar(view: View) {
        val actionBar = view.findViewById<View>(R.id.action_bar)
        // The bar is given full width and a height from DisplayMetricsHelper, replacing any layout
        // params set in the XML.
        actionBar.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayMetricsHelper.getInstance().getActionBarHeight(requireContext()))

        val title = actionBar.findViewById<View>(R.id.action_bar_title) as TextView
        // With a null keyValue the title is set to null, and the TextView shows no text.
        title.text = keyValue?.getTitle()

        // The close button sends a back press through the activity's dispatcher. If the host is
        // not a ComponentActivity, the click does nothing.
        actionBar.findViewById<View>(R.id.action_bar_close).setOnClickListener {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}

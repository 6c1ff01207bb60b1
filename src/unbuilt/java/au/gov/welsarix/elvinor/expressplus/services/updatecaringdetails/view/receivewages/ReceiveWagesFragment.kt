/*
 * Shows the receive-wages question screen. onCreate builds a ReceiveWagesViewObservable from the
 * shared viewModel and ties it to this fragment's lifecycle. onCreateView then inflates the
 * layout, binds that observable into it and passes the title view to setupTitle.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receivewages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import ucdbase.BaseFragment

class ReceiveWagesFragment : BaseFragment() {


    lateinit var viewObservable: ReceiveWagesViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so the lateinit field is set before onCreateView binds it; reading the
        // field earlier would throw.
        viewObservable = ReceiveWagesViewObservable(viewModel).apply {
            listenToLifecycle(this@ReceiveWagesFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.ucd_fragment_receive_wages,
                container,
                false)
        // 307 is the data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        setupTitle(binding.root.findViewById<TextView>(R.id.tv_title))
        return binding.root
    }

}

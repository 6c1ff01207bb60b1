/*
 * Shows the shared carer question screen, backed by a PersonalCareViewObservable rather than a
 * type of its own. onCreate builds the observable from the view model and starts it listening to
 * the lifecycle. onCreateView inflates the layout, binds the observable, and passes the layout's
 * title TextView to setTitleView before returning the root.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.personalcare.PersonalCareViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import common.BaseFragment

class SharedCarerFragment : BaseFragment() {

    lateinit var viewObservable: PersonalCareViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = PersonalCareViewObservable(viewModel)
        // Called in onCreate, which runs once per fragment instance, while onCreateView may run
        // again whenever the view is recreated.
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_shared_carer_question, container, false)
        binding.setVariable(307, viewObservable)

        val tvTitle : TextView = binding.root.findViewById<TextView>(R.id.tv_title)
        setTitleView(tvTitle)

        return binding.root
    }
}

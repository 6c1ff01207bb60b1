/*
 * Shows the personal care screen. onCreate creates the observable and ties it to this fragment's
 * lifecycle. onCreateView then inflates the data-bound layout, binds that observable as a layout
 * variable and passes the title view to the base fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.personalcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.centrelinkexpressplus.R

import base.BaseFragment

class PersonalCareFragment : BaseFragment() {
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView reads it.
     */
    lateinit var viewObservable: PersonalCareViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = PersonalCareViewObservable(getUcdViewModel()).apply {
            listenToLifecycle(this@PersonalCareFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the container adds the returned view itself.
        val binding = DataBindingUtil.inflate(inflater, R.layout.ucd_fragment_personal_care, container, false)
                as ViewDataBinding

        binding.setVariable(307, viewObservable)
        setTitleView(binding.root.findViewById<TextView>(R.id.tv_title))
        return binding.root
    }
}

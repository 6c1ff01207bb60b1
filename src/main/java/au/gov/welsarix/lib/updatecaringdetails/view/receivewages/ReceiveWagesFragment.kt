/*
 * Hosts the receive-wages question screen. onCreate builds the observable from the shared view
 * model and ties it to the fragment's lifecycle, and onCreateView then binds it into the inflated
 * layout. The layout is bound as a generic ViewDataBinding, so the data reaches it only through
 * the BR2 variable id.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.receivewages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class ReceiveWagesFragment : BaseBindingFragment() {

    /**
     * Set in onCreate; any read before that throws UninitializedPropertyAccessException, so
     * onCreateView relies on onCreate having run first.
     */
    lateinit var viewObservable: ReceiveWagesViewObservable

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = ReceiveWagesViewObservable(tortaRexViewModel())
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.receive_wages, container, false)
        binding.setVariable(BR2.viewObservable, viewObservable)
        // The layout must contain tv_title; the non-null TextView type makes a missing view fail
        // here.
        val titleView : TextView = binding.root.findViewById(ViewIds.tv_title)
        setTitleView(titleView)
        return binding.root
    }

}

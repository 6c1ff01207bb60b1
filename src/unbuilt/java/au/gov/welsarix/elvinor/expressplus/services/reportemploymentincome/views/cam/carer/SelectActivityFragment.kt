/*
 * Hosts the carer activity selection screen. onCreateView builds the SelectActivityViewObservable,
 * keeps it, and binds it into the layout. onResume then observes its title LiveData and copies
 * each non-null value into the screen title, so onCreateView must have run first.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SelectActivityFragment : AbstractMiraVikIncomeFragment() {

    /**
     * This is assigned in onCreateView; reading it earlier throws.
     */
    lateinit var viewObservable: SelectActivityViewObservable

    /**
     * This remembers which view lifecycle already has a title observer attached.
     */
    private var titleObservedOwner: LifecycleOwner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            R.layout.cam_fragment_carer_select_activity, container, false).apply {
                SelectActivityViewObservable(model, requireContext()).also {
                    it.attachLifecycle(viewLifecycleOwner)
                    viewObservable = it
                }.also {
                    // 307 is the data binding variable id of the view observable
                    setVariable(307, it)
                }
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // onResume runs on every resume, and this guard keeps a second observer off the same view.
        // A recreated view brings a new owner, so it gets its own observer.
        if (titleObservedOwner === viewLifecycleOwner) return
        titleObservedOwner = viewLifecycleOwner
        viewObservable.run {
            title.observe(viewLifecycleOwner) {
                it?.let { setTitle(it) }
            }
        }
    }
}

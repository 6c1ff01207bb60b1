/*
 * Shows the employer ABN entry screen by binding an AddEmployerAbnViewObservable to the
 * add-employer-ABN layout. It then connects the layout's ABN text field to the observable's
 * abnInput, so typed text and validation share one model. The keyboard is hidden whenever the
 * fragment pauses.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addemployerabn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class AddEmployerAbnFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.add_employer_abn, container, false)

        val viewModel = viewModel
        val lifecycleOwner = viewLifecycleOwner
        val viewObservable = AddEmployerAbnViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(lifecycleOwner)
        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = lifecycleOwner

        val abnTextInput = dataBinding.root.findViewById<View>(ViewIds.tiet_employer_abn)
        // setEditTextListeners receives the same abnInput instance that the observable validates
        // on next/done, so both work with the same entered text.
        setEditTextListeners(abnTextInput, viewObservable.abnInput)

        return dataBinding.root
    }

    override fun onPause() {
        super.onPause()
        // hideKeyboard runs after super.onPause, so a keyboard opened for the ABN field does not
        // stay on screen once the fragment is paused.
        hideKeyboard()
    }
}

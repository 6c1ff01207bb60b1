/*
 * Inflates the my_activities layout through data binding and binds a MyActivitiesViewObservable to
 * it as the viewObservable variable. The observable gets the shared viewModel, this fragment and
 * the context.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.myactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class MyActivitiesFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.my_activities, container, false)
        // The fragment itself is passed as the LifecycleOwner the observable keeps, so that owner
        // is the fragment's lifecycle. The observer registered on the next line uses the shorter
        // view lifecycle.
        val viewObservable = MyActivitiesViewObservable(viewModel, this, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Builds the view for an activity screen: it inflates cam_fragment_my_activities with data
 * binding, creates a MyActivitiesViewObservable from the shared view model, and sets it as a
 * layout variable tied to the view's lifecycle owner.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.myactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.observables.AbstractMiraVikIncomeViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class MyActivitiesFragment: AbstractMiraVikIncomeFragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.cam_fragment_my_activities, container, false)

        // The observable's constructor gets the fragment itself as its LifecycleOwner, while the
        // binding below uses viewLifecycleOwner.
        val observable: AbstractMiraVikIncomeViewObservable =
            MyActivitiesViewObservable(getViewModel(), this, requireContext())
        observable.apply {
            val l = viewLifecycleOwner
            attachLifecycleOwner(l)
            // Data binding variable id of the layout's observable
            binding.setVariable(307, this)
            binding.lifecycleOwner = l
        }

        return binding.root
    }
}

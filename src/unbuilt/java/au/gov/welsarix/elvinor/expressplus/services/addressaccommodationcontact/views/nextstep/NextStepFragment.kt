/*
 * Builds the next-step screen. It creates a NextStepViewObservable with the activity, the view's
 * lifecycle owner and the AAC view model, and inflates the next-step layout with that observable
 * bound. It then attaches the observable's adapter, in code, to the RecyclerView with id
 * recyclerView.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.nextstep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * This class is responsible for the current status of AAC workflow
 */
class NextStepFragment:
    AbstractAddressAccommodationContactFragment()
{
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        // The activity serves as the context, which the observable uses to start activities and
        // show dialogs; viewLifecycleOwner is passed on to NextStepAdapter.
        val observable = NextStepViewObservable(requireActivity(), viewLifecycleOwner, requireAacViewModel())
            .also {
                it.observeLifecycle(viewLifecycleOwner)
            }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.aac_fragment_next_step,
                container,
                false
        ).apply {
            setVariable(BR.observable, observable)
            lifecycleOwner = viewLifecycleOwner
        }.also {
            // The adapter is set once per view; the observable's task observer fills this same
            // adapter instance later.
            it.root.findViewById<RecyclerView>(R.id.recyclerView).adapter = observable.adapter
        }

        return binding.root
    }

}

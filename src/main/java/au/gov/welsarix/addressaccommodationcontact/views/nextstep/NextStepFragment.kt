/*
 * Builds the next-steps screen. The observable gets the activity and the view lifecycle owner and
 * is bound as aacViewData, and its adapter is attached to the layout's contentList RecyclerView.
 */
package au.gov.welsarix.addressaccommodationcontact.views.nextstep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.modules.aac.BR
import app.common.modules.aac.R

class NextStepFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity, not requireContext(), is passed as the context that task items and link
        // clicks use. viewLifecycleOwner is passed too, for the task item bindings.
        return NextStepViewObservable(requireActivity(), viewLifecycleOwner, viewModel).let { observable ->
            observable.registerLifecycle(viewLifecycleOwner)
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_next_step,
                container,
                false
            ).apply {
                setVariable(BR.aacViewData, observable)
                lifecycleOwner = viewLifecycleOwner

                // The layout must contain a RecyclerView with id contentList. The adapter is the
                // same object the observable fills, so its later setData calls reach this list.
                root.findViewById<RecyclerView>(R.id.contentList).apply {
                    adapter = observable.adapter
                }
            }.root
        }
    }
}

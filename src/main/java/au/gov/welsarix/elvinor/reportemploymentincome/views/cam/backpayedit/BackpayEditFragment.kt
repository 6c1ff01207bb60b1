/*
 * Backs the add or edit back pay screen. onCreateView inflates a data-binding layout and creates a
 * BackpayEditViewObservable. It binds that observable into the layout and connects the amount text
 * field to the observable's amount model. onResume then keeps the action bar title in step with
 * the observable's label, with at most one observer for each view lifecycle owner.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpayedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class BackpayEditFragment : AbstractMiraVikIncomeFragment() {

    /**
     * It is assigned only in onCreateView, so code reading it elsewhere must first check
     * isInitialized, as onResume does.
     */
    private lateinit var viewObservable: BackpayEditViewObservable

    /** The view lifecycle owner the label observer is currently registered with. */
    private var labelObservedBy: LifecycleOwner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_backpay_edit, container, false)

        val fragmentViewObservable =
                BackpayEditViewObservable( viewModel, requireContext()).also {
                    it.registerLifecycleObserver(this.viewLifecycleOwner)
                    viewObservable = it
                }

        binding.setVariable(BindingIds.viewObservable , fragmentViewObservable)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner=viewLifecycleOwner

        // The third argument sends formatting removal to the observable, so the fragment holds no
        // amount formatting logic of its own.
        setEditTextListeners(
            binding.root.findViewById(ViewIds.tiet_amount_paid),
            viewObservable.amountInput,
            { s -> viewObservable.removeFormatting(s) }
        )

        return binding.root
    }


    override fun onResume() {
        super.onResume()

        // This guard skips title handling if onResume runs before onCreateView has assigned the
        // observable.
        if (this::viewObservable.isInitialized) {
            // A recreated view has a new lifecycle owner and needs a new observer. On a later
            // resume of the same view, the current label is applied directly, so the title is set
            // again without adding a second observer.
            if (labelObservedBy !== viewLifecycleOwner) {
                viewObservable.label.observe(viewLifecycleOwner, Observer {
                    // A null label leaves the title unchanged.
                    it?.let { setActionBarTitle(it) }
                })
                labelObservedBy = viewLifecycleOwner
            } else {
                viewObservable.label.value?.let { setActionBarTitle(it) }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Builds the disability step using data binding. It inflates the layout through DataBindingUtil,
 * turns the next and cancel buttons into click streams and wraps them with the view model in
 * DisabilityViewObservable. That observable then becomes the layout's disability variable, so
 * binding expressions can reach its yes/no selection model.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.disability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.DisabilityBinding
import viewevents.RxViewClicks

class DisabilityFragment : SellaNorAddChildAbstractFragment() {
    private lateinit var viewObservable: DisabilityViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DisabilityBinding>(
            inflater,
            R.layout.ccs_add_child_fragment_disability, container, false
        )
        // A binding updates LiveData-backed expressions only when it has a lifecycle owner. The
        // view's owner stops those updates once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        val v = binding.root

        val vm = viewModel()

        val nextButtonObservable = RxViewClicks.clicks(v.findViewById<View>(R.id.btn_next))
        val cancelButtonObservable = RxViewClicks.clicks(v.findViewById<View>(R.id.btn_cancel))


        viewObservable = DisabilityViewObservable(vm, nextButtonObservable, cancelButtonObservable)
        viewObservable.bindLifecycle(viewLifecycleOwner)
        // Setting the variable hands the layout the observable's yesOrNoQuestionModel.
        binding.disability = viewObservable

        return v
    }
}

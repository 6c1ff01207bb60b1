/*
 * Inflates the return-to-work-or-study roadblock layout, creates its view observable and binds it
 * to the view lifecycle. On resume it forwards the observable's heading LiveData to setHeading.
 * The headingObserved flag allows only one heading observer per created view. onCreateView clears
 * the flag, so a recreated view subscribes again on its new viewLifecycleOwner.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.returntoworkstudy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockReturnToWorkStudyFragment : AbstractMiraVikIncomeFragment() {

    /**
     * This is lateinit, so onResume relies on onCreateView having assigned it first.
     */
    private lateinit var viewObservable: RoadBlockReturnToWorkStudyViewObservable

    private var headingObserved = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.cam_fragment_roadblock_return_to_work_study,
            container,
            false
        )
        val viewModel = viewModel
        val context = requireContext()
        // Clearing the flag here makes the next onResume attach an observer to this view's fresh
        // lifecycle owner.
        headingObserved = false
        viewObservable = RoadBlockReturnToWorkStudyViewObservable(viewModel, context).apply {
            bindLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(BR.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without this guard, every resume would add another observer, and setHeading would run
        // once per observer.
        if (headingObserved) return
        headingObserved = true
        viewObservable.heading.observe(viewLifecycleOwner, {heading->
            heading?.let {
                // The heading starts as an empty string, which is non-null, so setHeading("") runs
                // first until the real heading is posted.
                setHeading(it)
            }
        })

    }

}

/*
 * Fragment that shows the reporting-dates summary. onCreate builds a SummaryViewObservable and
 * ties it to this fragment's lifecycle. onCreateView then binds the summary layout to that
 * observable and fills the periods container from its periods list. onCreate must therefore assign
 * viewObservable before onCreateView reads it. The period rows are built once per view creation,
 * from whatever periods holds at that moment.
 */
package au.gov.welsarix.frd.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.frd.viewobservables.SummaryViewObservable
import shared.app.core.feature.fragments.BaseFragment
import shared.app.core.feature.model.PeriodItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.core.modules.frd.BindingIds
import shared.app.core.modules.frd.IdRes
import shared.app.core.modules.frd.LayoutRes

class SummaryFragment : BaseFragment() {
    private lateinit var viewObservable: SummaryViewObservable

    /**
     * Each period gets its own inflated row bound through viewVariable, with separators only
     * between rows. For example, three items give five children: item, separator, item, separator,
     * item. Null data adds nothing. A null periodsView still inflates the rows but attaches none
     * of them.
     */
    private fun updatePeriods(periodsView: LinearLayout?, data: List<PeriodItem>?) {
        Logger.forTag(logTag).log("updatePeriods List: ${data?.size ?: "null"}")
        data?.forEachIndexed { index, period ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                LayoutRes.periodItem,
                periodsView,
                false
            )
            binding.setVariable(BindingIds.viewVariable, period)
            periodsView?.addView(binding.root)

            // Separator between items, not after the last one
            if (index < data.size - 1) {
                val separator = LayoutInflater.from(context).inflate(
                    LayoutRes.separator,
                    periodsView,
                    false
                )
                periodsView?.addView(separator)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If activity is null, viewObservable stays uninitialised, and the lateinit read in
        // onCreateView then throws.
        activity?.let { activity ->
            val viewObservable = SummaryViewObservable(activity, viewModel)
            // Registers the observable with this fragment's lifecycle, so its ON_CREATE and
            // ON_DESTROY handlers follow the fragment.
            viewObservable.observeLifecycle(this)
            this.viewObservable = viewObservable
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutRes.summary,
            container,
            false
        )

        binding.setVariable(BindingIds.viewVariable, viewObservable)
        // Uses the view's lifecycle so LiveData bound in the layout updates only while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        val periodsView = binding.root.findViewById<LinearLayout>(IdRes.periods)
        // Reads periods once here; later changes to the list do not rebuild the rows.
        updatePeriods(periodsView, viewObservable.periods)

        return binding.root
    }
}

/*
 * Shows the study exemption period screen by inflating its layout and building a
 * StudyExemptionPeriodViewObservable from the fragment's context, the shared view model and the
 * Next and Cancel buttons' clicks. The date pickers need a Context, so the observable is only
 * created once one is available.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionperiod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.databinding.StudyExemptionPeriodBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewevents.clicks

class StudyExemptionPeriodFragment : SellaNorAddChildAbstractFragment() {
    lateinit var viewObservable: StudyExemptionPeriodViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StudyExemptionPeriodBinding>(
                inflater, R.layout.ccs_add_child_fragment_study_exemption_period,
                container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        // When context is null, no observable is created, binding.viewObservable is never set and
        // viewObservable stays uninitialised.
        context?.let {
            viewObservable = StudyExemptionPeriodViewObservable(
                    it, viewModel(),
                    view.findViewById<Button>(R.id.btn_next).clicks(),
                    view.findViewById<Button>(R.id.btn_cancel).clicks()).also {
                        // The observable follows viewLifecycleOwner, so its lifetime matches this
                        // view and not the fragment instance.
                        vm -> vm.observeLifecycle(viewLifecycleOwner)
            }
            binding.viewObservable = viewObservable
        }
        return view
    }
}

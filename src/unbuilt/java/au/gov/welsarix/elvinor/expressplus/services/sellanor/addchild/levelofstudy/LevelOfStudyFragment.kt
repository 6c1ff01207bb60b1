/*
 * Inflates the level-of-study screen with data binding and attaches a LevelOfStudyViewObservable.
 * That observable needs a Context to load its message format, plus the click streams of the next
 * and cancel buttons.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.levelofstudy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.databinding.LevelOfStudyBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewclicks.rxClicks

class LevelOfStudyFragment : SellaNorAddChildAbstractFragment() {
    private lateinit var viewObservable: LevelOfStudyViewObservable

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LevelOfStudyBinding>(inflater, R.layout.ccs_add_child_fragment_level_of_study, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        val view = binding.root

        // When context is null, no observable is created. The lateinit field stays unset and
        // levelOfStudyObservable stays unbound, yet the view is still returned.
        context?.let {

            viewObservable =
                LevelOfStudyViewObservable(
                    it,
                    viewModel,
                    view.findViewById<Button>(R.id.btn_next).rxClicks(),
                    view.findViewById<Button>(R.id.btn_cancel).rxClicks()
                ).also {
                    it.observeLifecycle(viewLifecycleOwner)
                }

            // This layout's binding variable is levelOfStudyObservable, not viewObservable as in
            // the left-alone layout.
            binding.levelOfStudyObservable = viewObservable
        }

        return view
    }
}

/*
 * Inflates the introduction layout and builds an IntroductionViewObservable from its paragraph
 * view and the next button's click stream, so the observable renders the text and reacts to taps.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewclicks.rxClicks

class IntroductionFragment : SellaNorAddChildAbstractFragment() {
    private lateinit var viewObservable: IntroductionViewObservable

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.ccs_add_child_fragment_introduction,
            container,
            false
        )

        // The observable is built only after inflation because it needs views from this layout. It
        // gets viewLifecycleOwner, not the fragment's own lifecycle, so its observation is tied to
        // this view instance rather than to the fragment.
        viewObservable =
            IntroductionViewObservable(
                viewModel,
                paragraphTextView = view.findViewById(R.id.tv_paragraph_1),
                nextButtonObservable = view.findViewById<Button>(R.id.btn_next).rxClicks()
            ).also { it.observeLifecycle(viewLifecycleOwner) }

        return view
    }
}

/*
 * Inflates the introduction screen without data binding and wires it to an
 * IntroductionViewObservable built from the fragment's view model, the first paragraph's text view
 * and the next button's click stream.
 */
package au.gov.welsarix.lib.sellanor.addchild.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.gov.welsarix.lib.sellanor.LayoutIds
import au.gov.welsarix.lib.sellanor.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import com.jakewharton.rxbinding2.view.RxView

class IntroductionFragment : AddChildFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_introduction, container, false)
        val viewObservable = IntroductionViewObservable(
            viewModel,
            view.findViewById<View>(ViewIds.tv_paragraph_1) as TextView,
            RxView.clicks(view.findViewById<View>(ViewIds.btn_next))
        )
        // The observable lives only in a local, so this registration with the view's lifecycle
        // owner is its only link to the screen.
        viewObservable.addLifecycleObserver(viewLifecycleOwner)
        return view
    }
}

/*
 * Inflates the level-of-study layout through data binding, then builds a
 * LevelOfStudyViewObservable from the inherited viewModel and the click streams of the next and
 * cancel buttons found in the inflated view. The observable is registered with the view's
 * lifecycle owner and passed to the inherited setViewObservable, all inside onCreateView.
 */
package au.gov.welsarix.lib.sellanor.addchild.levelofstudy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.lib.sellanor.R
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import au.gov.welsarix.lib.sellanor.databinding.LevelOfStudyBinding
import com.jakewharton.rxbinding2.view.RxView

class LevelOfStudyFragment : AddChildFragment() {

    /**
     * Stays uninitialised if the fragment had no context when its view was created, and reading it
     * then throws.
     */
    lateinit var viewObservable: LevelOfStudyViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: LevelOfStudyBinding = DataBindingUtil.inflate(inflater, R.layout.level_of_study, container, false)
        with(binding) {
            // Lets LiveData expressions in the layout update only while the fragment's view is
            // alive.
            lifecycleOwner = viewLifecycleOwner

            // Running on root makes the findViewById calls search only the inflated layout.
            root.run {
                this@LevelOfStudyFragment.context?.let {
                    this@LevelOfStudyFragment.viewObservable = LevelOfStudyViewObservable(
                        context = it,
                        viewModel = viewModel,
                        nextButtonObservable = RxView.clicks(findViewById<View>(R.id.btn_next)),
                        cancelButtonObservable = RxView.clicks(findViewById<View>(R.id.btn_cancel))
                    ).apply {
                        addLifecycleObserver(viewLifecycleOwner)
                    }
                    setViewObservable(this@LevelOfStudyFragment.viewObservable)
                }
            }
        }

        return binding.root
    }
}

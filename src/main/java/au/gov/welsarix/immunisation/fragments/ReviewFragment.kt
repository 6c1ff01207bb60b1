/*
 * Shows the review screen of the immunisation flow. onCreate gets the activity-scoped
 * ImmunisationViewModel and wraps it in a ReviewViewObservable tied to this fragment's lifecycle.
 * onCreateView inflates the data-bound review layout, binds that observable, and has the
 * ReviewInformationView build its sections from the observable's review information, passing taps
 * to the view model. onCreateView needs the fields set in onCreate, so the fragment must have an
 * activity when it is created.
 */
package au.gov.welsarix.immunisation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.immunisation.viewobservables.ReviewViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import app.main.common.immunisation.ImmunisationBindingIds
import app.main.common.immunisation.ImmunisationLayoutIds
import app.main.common.immunisation.ImmunisationViewIds

/**
 * A simple [Fragment] subclass.
 */
class ReviewFragment : Fragment()
{
    private lateinit var viewObservable: ReviewViewObservable
    private lateinit var jsEngine: ImmunisationViewModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        activity?.let {
            // Scoping the provider to the activity gives this fragment the same view model
            // instance as the activity's other fragments, so the review reads the state the
            // earlier screens built.
            jsEngine = ViewModelProvider(it).get(ImmunisationViewModel::class.java)
            viewObservable = ReviewViewObservable(jsEngine)
            viewObservable.registerLifecycle(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, ImmunisationLayoutIds.review, container, false)
        binding.setVariable(ImmunisationBindingIds.observable, viewObservable)

        val reviewInformationView = binding.root.findViewById<ReviewInformationView>(ImmunisationViewIds.reviewInformation)
        // Taps go straight to the JS engine. No label view provider is given, so every section is
        // drawn from the review information.
        reviewInformationView.generateView(
            editableReviewInformation = viewObservable.reviewInformation,
            onTappedListener = { onTapped -> jsEngine.dispatchAction(onTapped) },
            getViewForLabel = null
        )

        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}

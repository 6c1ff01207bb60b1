/*
 * Shows the code-scanning screen from a data-bound layout. Its ScanCodeViewObservable is created
 * in onCreate with the application, not the activity, and the shared view model, and follows the
 * fragment lifecycle.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.uploaddocuments.BindingIds
import app.shared.common.feature.uploaddocuments.LayoutIds
import au.gov.welsarix.elvinor.uploaddocuments.base.BaseUploadDocumentsFragment
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ScanCodeViewObservable

class ScanCodeFragment : BaseUploadDocumentsFragment() {

    lateinit var viewObservable: ScanCodeViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Only runs with an attached activity; onCreateView binds the observable and relies on it
        // having been set here.
        this.activity?.let {

            // Passing the application context means the observable holds no reference to the
            // activity.
            viewObservable = ScanCodeViewObservable(it.application, viewModel)
            viewObservable.listenToLifecycle(this)

            arguments?.getString("scanData")
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.scanCode, container, false)

        binding.setVariable(BindingIds.viewObservable, viewObservable)

       return binding.root
    }

}

package app.shared.common.feature.uploaddocuments.fragments

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel

/**
 * Base of the upload documents screens: they share the hosting activity's view model.
 */
open class BaseFragment : Fragment() {

    fun getViewModel(): UploadDocumentsViewModel = (requireActivity() as UploadDocumentsActivity).viewModel
}

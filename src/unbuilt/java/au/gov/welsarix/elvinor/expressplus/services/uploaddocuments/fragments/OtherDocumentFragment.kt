/*
 * Shows the other-document screen. It binds an OtherDocumentViewObservable that receives both the
 * shared view model and this fragment, which gives it access to the public showMessageDialog.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.OtherDocumentViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class OtherDocumentFragment : AbstractUploadDocumentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val otherDocumentViewObservable = OtherDocumentViewObservable(
            this,
            viewModel
        )
        otherDocumentViewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.upload_fragment_other_document, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The observable is bound through setVariable with a numeric variable id, since the
        // binding is typed only as ViewDataBinding and has no typed setter.
        binding.setVariable(307, otherDocumentViewObservable)

        return binding.root
    }

    /**
     * Shows a dialog with the given message. Nothing is shown when the fragment has no activity.
     */
    fun showMessageDialog(message: Int) {
        this.activity?.let {
            DhsDialog.builder()
                .setMessage(message)
                .show(it)
        }
    }
}

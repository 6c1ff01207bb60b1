/*
 * Shows the financial update question. A FinancialUpdateViewObservable over the shared view model
 * is tied to the view lifecycle and bound into the layout, and the question text is rendered
 * separately as markdown.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.FinancialUpdateBinding

class FinancialUpdateFragment : AbstractUploadDocumentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val financialUpdateViewObservable = FinancialUpdateViewObservable(
            viewModel
        )
        financialUpdateViewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding: FinancialUpdateBinding =
            DataBindingUtil.inflate(inflater, R.layout.upload_fragment_financial_update, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.financialObservable = financialUpdateViewObservable

        // A new markdown renderer is built on every view creation. It renders the
        // upload_financial_update_text string into tvQuestion.
        val markdown = DhsMarkdown.Builder(requireContext())
            .configure()
            .build()

        markdown.setMarkdown(binding.tvQuestion, requireContext().getString(R.string.upload_financial_update_text))

        return binding.root!!
    }
}

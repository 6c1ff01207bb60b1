/*
 * Shows an introduction screen whose layout is bound to an IntroductionViewObservable. The body
 * text is rendered as markdown into a text view, and a message box is filled from the info
 * message. One markdown instance is created per view and is shared by both observers. Both
 * observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.createDhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.IntroductionBinding

class IntroductionFragment : AbstractNonLodgementTaxReturnFragment() {

    /**
     * Runs on every introductionText change, including the initial empty string delivered when
     * observation starts.
     */
    private fun renderIntroductionText(markdown: DhsMarkdown, introductionTextView: DhsMarkdownTextView, markdownContent: String) {
        markdown.setMarkdown(introductionTextView, markdownContent)
    }

    /**
     * Only null is skipped. An empty or blank string, such as the initial value, is still
     * converted and passed to setMessage. The box is never cleared here.
     */
    private fun bindInfoMessage(viewBinding: IntroductionBinding, markdown: DhsMarkdown, infoMessage: String?) {
        if (infoMessage != null) {
            viewBinding.messageBox.setMessage(markdown.toMarkdown(infoMessage))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewObservable = IntroductionViewObservable(requireContext(), viewModel)
        // Called before the binding is inflated, with the view lifecycle rather than the
        // fragment's own.
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val viewBinding =
            DataBindingUtil.inflate<IntroductionBinding>(
                inflater,
                R.layout.fragment_nltr_introduction,
                container,
                false)

        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.setObservable(viewObservable)

        // Built once per onCreateView and captured by both lambdas below.
        val markdown = createDhsMarkdown(requireContext())
        val introductionTextView = viewBinding.tvIntroduction
        // Each emission replaces the whole text view content.
        viewObservable.introductionText.observe(viewLifecycleOwner) { markdownContent -> renderIntroductionText(markdown, introductionTextView, markdownContent) }
        viewObservable.infoMessage.observe(viewLifecycleOwner) { infoMessage -> bindInfoMessage(viewBinding, markdown, infoMessage) }

        return viewBinding.root
    }
}

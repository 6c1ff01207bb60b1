/*
 * Builds the external prompt screen. The continue button is driven through data binding by an
 * ExternalStpPromptViewObservable, while the body text is assembled here from string resources as
 * Markdown and rendered into messageView.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstpprompt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.widget.markwon.getDhsMarkDownToOpenUrl
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.ExternalStpPromptBinding

class ExternalStpPromptFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val ctx = requireContext()
        with(ExternalStpPromptViewObservable(viewModel, ctx)) {
            registerLifecycleObserver(viewLifecycleOwner)
             return DataBindingUtil.inflate<ExternalStpPromptBinding>(
                inflater, R.layout.stp_fragment_external_prompt, container, false).apply{
                  lifecycleOwner = viewLifecycleOwner
                  viewObservable = this@with

                  // The Markdown is set once while the view is created and is not bound to
                  // LiveData, so it is rebuilt only when the view is recreated.
                  getDhsMarkDownToOpenUrl(ctx).setMarkdown(messageView, buildPromptText(ctx))
            }.root
        }
    }

    private fun buildPromptText(context: Context): String {
        // Joins T621 and T622 on one line, then a blank line, T623, four bullet items T624 to
        // T627, a blank line and T628; the blank lines separate the paragraphs and the list in
        // Markdown.
        return "${context.getString(R.string.T621)} ${context.getString(R.string.T622)}\n" +
                "\n${context.getString(R.string.T623)}\n" +
                "* ${context.getString(R.string.T624)}\n" +
                "* ${context.getString(R.string.T625)}\n" +
                "* ${context.getString(R.string.T626)}\n" +
                "* ${context.getString(R.string.T627)}\n" +
                "\n${context.getString(R.string.T628)}"
    }
}

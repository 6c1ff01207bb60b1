/*
 * Drives a single-choice list screen of the non-lodgement tax return flow, with the inherited
 * cancel and next buttons. Each selectInput update is bound to listOptions, so picking an option
 * sends its callback id and index to the JavaScript engine. Option labels are rendered as
 * markdown, and tapping a help link in a label opens an OK dialog. Only the
 * "childSupportHelpModal" link has a title and message.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMutableMap

class NonLodgementTaxReturnListOptionViewObservable(
    private val context: Context,
    viewModel: NonLodgementTaxReturnViewModel
) : AbstractNonLodgementTaxReturnNextButtonViewObservable(context, viewModel) {

    /**
     * Renders option labels; tapping a help link in a label shows a dialog explaining it.
     */
    private val dhsMarkdown: DhsMarkdown = DhsMarkdown.Builder(context)
        .onLinkClicked { helpLabel ->
            DhsDialog.builder(R.string.ok)
                .title(getDialogTitle(helpLabel))
                .message(DhsMarkdown.markdownToSpanned(context, context.getString(getDialogMessage(helpLabel))))
                .show(context)
        }
        .build()

    /**
     * Every label goes through dhsMarkdown, which makes help links in option text tappable.
     */
    val listOptions = SelectionListModel().apply {
        setLabelFormatter { label -> dhsMarkdown.toSpanned(label) }
    }

    /**
     * Any other link name throws, and that exception surfaces from the link click handler while
     * the dialog is being built.
     */
    private fun getDialogMessage(link: String): Int {
        if (link != "childSupportHelpModal") {
            throw RuntimeException("Unknown link: '$link'")
        }
        return R.string.nltr_child_support_help
    }

    private fun getDialogTitle(link: String): Int {
        if (link != "childSupportHelpModal") {
            throw RuntimeException("Unknown link: '$link'")
        }
        return R.string.nltr_child_support_help_title
    }

    /**
     * Returns a one-element list holding the id of the single registered observer.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observeItemsInMap(
                hashMapOf(
                    namedObservablePair("selectInput")
                )
            ) { attrMap ->
                attrMap ?: return@observeItemsInMap

                // The safe call skips the bind when selectInput is absent, so the current options
                // stay unchanged.
                attrMap["selectInput"]?.asMutableMap().callIfNotNull { update ->
                    handleJavaScriptCallbackForIndexListOption(listOptions, update)
                }
            })
    }
}

/*
 * Observes the CAM_INFO_MESSAGE.middleMessage string, translates it and renders it as markdown
 * into markdownObservable. Both lateinit fields must be assigned before a value arrives, or
 * accessing them throws UninitializedPropertyAccessException. The base class is built with null
 * arguments.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam

import android.content.Context
import android.text.Spanned
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable

class TransitionMessageViewObservable protected constructor()
    : AbstractNextCancelViewObservable(null, null)
{
    lateinit var markdownObservable: DhsMarkDownTextViewObservable
        private set
    private lateinit var context: Context

    /**
     * The string template turns a null translation into the text "null", which is then rendered
     * with the stored context.
     */
    fun renderMarkdown(code: String) : Spanned {
        val transformedValue: String = "${translate(code)}"
        return DhsMarkdown.render(context, transformedValue)
    }

    override fun getObservableIds(): List<String> {
        return listOf<String>(
            viewObserveString("CAM_INFO_MESSAGE.middleMessage") { str ->
                str?.let {
                    markdownObservable.setPlainText(renderMarkdown(it))
                }
            }
        )
    }
}

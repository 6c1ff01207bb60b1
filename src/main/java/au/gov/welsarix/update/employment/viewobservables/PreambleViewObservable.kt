/*
 * Opening step whose title and markdown body are rebuilt from the JS engine's partnersName
 * property. The single registered observer rewrites both texts each time that value arrives, so
 * the wording follows whether a partner name is present.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import shared.app.core.widget.text.TextObservable

class PreambleViewObservable(val context: Context, updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel) :
    NextCancelViewObservable(updateEmploymentStatusViewModel) {

    val titleText: TextObservable = TextObservable()
    val bodyMarkdown: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    /**
     * The one registered name covers both texts, so there is only one observer to release when the
     * lifecycle is destroyed.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("partnersName") { partnersName: String? ->
                val you = if (partnersName.isNullOrEmpty()) "you" else "you and/or $partnersName"
                // Capitalised form, because it starts each bullet line.
                val you2 = if (partnersName.isNullOrEmpty()) "You" else "You and/or $partnersName"
                titleText.updateText("Use this service to let us know if $you have started work, or have stopped work for all employers.")
                // The body is rendered again with the context on every partnersName update, not
                // cached.
                bodyMarkdown.update(context, "Do not use this service if:\n" +
                        "\n" +
                        "\n" +
                        "* $you2 have stopped paid work with one or more employers but are still employed elsewhere.\n" +
                        "* $you2 are currently working and started work with a new employer.\n" +
                        "\n" +
                        "Visit our website to find out more about [Reporting](https://www.humanservices.gov.au/individuals/topics/income-reporting/30331).\n" +
                        "\n" +
                        "")

            }
        )
    }
}

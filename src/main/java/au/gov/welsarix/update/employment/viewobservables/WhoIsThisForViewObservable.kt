/*
 * Option screen that asks who the employment update is for. It sets a fixed subheading once, when
 * constructed, explaining that choosing both covers you and your partner. It then observes the
 * selected option index under the "youOrPartner" key.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.app.Application
import android.content.Context
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import core.common.widget.observables.general.EmptyObservable

class WhoIsThisForViewObservable(application: Application,
                                 context: Context,
                                 updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel
) : OptionViewObservable(updateEmploymentStatusViewModel) {

    val hint = EmptyObservable()

    init {
        subHeading.setText("Selecting ‘both’ means the questions will be asked for you and your partner.")
    }

    override fun getObservableIds(): List<String> {
        // This key ties the chosen index to the answer for who the update covers.
        return listOf(observeOptionIndex("youOrPartner"))
    }

}

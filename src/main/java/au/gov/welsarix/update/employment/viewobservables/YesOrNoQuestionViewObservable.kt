/*
 * Reusable yes/no option screen whose subheading depends on which question the view model is on.
 * The subheading is chosen once, at construction, from the state at that moment, so a later state
 * change does not update it. The selected index is always observed under the same
 * "YesOrNoQuestion" key, whatever the state, and subclasses inherit both behaviours.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.State
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel

open class YesOrNoQuestionViewObservable(
    context: Context,
    updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel
) :
    OptionViewObservable(updateEmploymentStatusViewModel) {

    init {
        var message = ""
        // States not listed leave the subheading empty. Customer states use "you" and partner
        // states use "they" or "their".
        when (updateEmploymentStatusViewModel.state) {
            State.WHO_IS_THIS_FOR -> {
                message = "Selecting ‘both’ means the questions will be asked for you and your partner."
            }
            State.CUSTOMER_ON_GOING -> {
                message = "Ongoing means your employment is for more than 2 weeks."
            }
            State.PARTNER_ON_GOING -> {
                message = "Ongoing means their employment is for more than 2 weeks."
            }
            State.CUSTOMER_STOPPED_WORK -> {
                message = "Stopped work means you are no longer working for any employer."
            }
            State.PARTNER_STOPPED_WORK -> {
                message = "Stopped work means they are no longer working for any employer."
            }
            else -> {}
        }

        subHeading.setText(message)

    }

    override fun getObservableIds(): List<String> {
        // One key for every state means all yes/no screens share the same option binding.
        return listOf(observeOptionIndex("YesOrNoQuestion"))
    }
}

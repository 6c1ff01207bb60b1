/*
 * Drives the screen that stops the employment status update and explains why, built from a
 * markdown message and two buttons. getObservableIds registers one global observer keyed by the
 * view model's current state name. Each time that observer gets its state map, it reads the
 * partner name and flags, picks a message builder for the state, reconfigures both buttons, then
 * renders the message into messageText. The message builders share subjectName and possessiveName
 * to add the partner's name when one is known. In the reporting state the primary button launches
 * reporting and the secondary one finishes; in every other state there is only a Finish button.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.State
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import au.gov.welsarix.widget.markwon.markdownRenderer
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable

class UpdateInProgressViewObservable(val context: Context,
                                     val updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel) : NextCancelViewObservable(updateEmploymentStatusViewModel) {
    val messageText = DhsMarkDownTextViewObservable()
    val primaryButton = ButtonObservable()
    val secondaryButton = ButtonObservable()

    override fun getObservableIds(): List<String> {
        // When the view model has no state, the observer is registered under an empty key; the
        // returned id is the only one this observable reports.
        val id = globalObserve(this.updateEmploymentStatusViewModel.state?.name ?: "") { state: Map<String, Any?>? ->
            val partnersName: String? = state?.get("partnersName") as? String
            // The safe cast means a missing flag, or one that is not a Boolean, is read as false.
            val isIneligible: Boolean = state?.get("isIneligible") as? Boolean ?: false
            val hasContinuousEarnings: Boolean = state?.get("hasContinuousEarnings") as? Boolean ?: false
            val isParentsNext: Boolean = state?.get("isParentsNext") as? Boolean ?: false
            val reportOutstanding: Boolean = state?.get("reportOutstanding") as? Boolean ?: false
            val hasMutualObligations: Boolean = state?.get("hasMutualObligations") as? Boolean ?: false
            var message = ""
            // Any state other than these three leaves message empty, so an empty string is
            // rendered.
            when (updateEmploymentStatusViewModel.state) {
                State.UPDATE_IN_PROGRESS -> {
                    message = inProgressMessage(partnersName)
                }
                State.CONTACT_US -> {
                    message = circumstancesMessage(partnersName, isIneligible, hasContinuousEarnings)
                }
                State.REPORTING -> {
                    message = reportingMessage(partnersName, isParentsNext, reportOutstanding, hasMutualObligations)
                }
                else -> {}
            }
            // The partner flag is true only for a non-null, non-blank name.
            updateButtons(updateEmploymentStatusViewModel.state, partnersName != null && partnersName.isNotBlank())

            message?.let {
                // The markdown is turned into a Spanned so the inline contact link renders as a
                // link.
                messageText.setTextIfNotNull(context.markdownRenderer().toSpanned(it))
            }
        }

        return listOf(id)
    }

    private fun subjectName(partnersName: String?): String {
        // A null or empty name gives "you"; a name N gives "you or N".
        return if (partnersName.isNullOrEmpty()) "you" else "you or $partnersName"
    }

    private fun possessiveName(partnersName: String?): String {
        // A null or empty name gives "your"; a name N gives "your or N's".
        return if (partnersName.isNullOrEmpty()) "your" else "your or $partnersName's"
    }

    private fun inProgressMessage(partnersName: String?): String {
        return "Our records show that ${subjectName(
            partnersName
        )} have an employment status update that is still in progress.\n\nYou will not be able to use this service.\n\n[Contact us](https://www.humanservices.gov.au/individuals/contact-us) or visit your nearest Customer Service Centre to discuss your changes."
    }

    private fun circumstancesMessage(partnersName: String?, isIneligible: Boolean, hasContinuousEarnings: Boolean): String {
        val possessiveName = possessiveName(partnersName)
        // Ineligibility wins over continuous earnings; when neither flag is set, only the closing
        // text is shown. The verb is picked by a null check on the name, not the empty check used
        // by possessiveName.
        val messagePart = if (isIneligible) "Our records show that $possessiveName current circumstances don’t allow for updates to employment status.\n\n" else if (hasContinuousEarnings) "Our records show that $possessiveName currently ${if(partnersName == null) "has" else "have"} the same earning amount each week.\n\n" else ""
        val remainingPart = "You will not be able to use this service.\n\n[Contact us](https://www.humanservices.gov.au/individuals/contact-us) or visit your nearest Customer Service Centre to discuss your changes."
        return messagePart + remainingPart
    }

    private fun reportingMessage(partnersName: String?, isParentsNext: Boolean, reportOutstanding: Boolean, hasMutualObligations: Boolean): String {
        val subjectName = subjectName(partnersName)
        val possessiveName = possessiveName(partnersName)
        // Each part is added only when its condition holds. An outstanding report hides every
        // ParentsNext and Mutual Obligation part and shows only the outstanding report text.
        // ParentsNext hides the Mutual Obligation intro. The closing "use the Reporting service"
        // line follows if either flag is set. For example, mutual obligations only, with no report
        // outstanding, gives the Mutual Obligation intro and then the closing line. All flags
        // false give an empty message.
        val message = (if (isParentsNext && !reportOutstanding) "Our records show that you are participating in ParentsNext.\n\n" else "") +
                (if (isParentsNext && !reportOutstanding) "[ParentsNext](https://www.humanservices.gov.au/individuals/services/elvinor/parentsnext) is a support service for parents and carers with children under 6 who get Parenting Payment.\n\n" else "") +
                (if (hasMutualObligations && !reportOutstanding && !isParentsNext) "Our records show that you have Mutual Obligation Requirements.\n\n[Mutual Obligation Requirements](https://www.humanservices.gov.au/individuals/topics/mutual-obligation-requirements/29751) are things you must do to keep getting your payment.\n\n" else "") +
                (if (reportOutstanding) "Our records show that $subjectName currently have an outstanding report.\n\nPlease use the Reporting service to submit the report before updating $possessiveName employment status.\n\n" else "") +
                (if ((isParentsNext || hasMutualObligations) && !reportOutstanding) "Please use the Reporting service to tell us about the changes to $possessiveName employment\n\n" else "")

        return message
    }

    /**
     * Each button gets a map of label, hidden and onTapped, plus a tap handler.
     */
    private fun updateButtons(state: State?, isPartner: Boolean) {
        if (state == State.REPORTING) {
            primaryButton.update(
                mutableMapOf(
                    "label" to "Report",
                    "hidden" to false,
                    "onTapped" to "launchREI"
                )
            ) {
                // Passes the partner flag and context along when reporting is launched.
                launchRei(isPartner, context)
            }

            secondaryButton.update(
                mutableMapOf(
                    "label" to "Finish",
                    "hidden" to false,
                    "onTapped" to "didSelectFinish"
                )
            )  {
                this.updateEmploymentStatusViewModel.dispatchAction("didSelectFinish")
            }
            // Returning here keeps the Finish-only layout below from overwriting the reporting
            // buttons.
            return
        }

        primaryButton.update(
            mutableMapOf(
                "label" to "Finish",
                "hidden" to false,
                "onTapped" to "didSelectFinish"
            )
        ) {
            this.updateEmploymentStatusViewModel.dispatchAction("didSelectFinish")
        }

        // Outside reporting, the secondary button is hidden, with an empty label, an empty action
        // and no tap handler.
        secondaryButton.update(
            mutableMapOf(
                "label" to "",
                "hidden" to true,
                "onTapped" to ""
            )
        )
    }
}

/*
 * Builds the text, flags and buttons for the receipt screen shown after an employment status
 * update is submitted, extending the review observable. Timestamp and receipt number arrive
 * through view observers, while the global data for the view model's current state supplies
 * receipt flags. Those flags choose the status message, whether the Report button shows, and which
 * of the customer and partner sections get their reporting notices. Each PersonReceiptSection
 * reads the same flag keys, with a "Ptr" suffix for the partner, and fills its own markdown and
 * spannable observables.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import au.gov.welsarix.widget.markwon.markdownTextView
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import shared.app.core.widget.spannable.SpannableObservable
import shared.app.core.widget.text.BooleanObservable
import shared.app.core.widget.text.TextObservable
import shared.app.core.widget.util.toMapString

class ReceiptViewObservable(
  application: Application, context: Context,
  val updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel
) : ReviewViewObservable(application, context, updateEmploymentStatusViewModel) {

  /**
   * Set from the isSuccessful flag each time a submission result is shown.
   */
  val submissionTracker = BooleanObservable()
  val statusMessages = TextObservable()
  val timestampMessages = TextObservable()
  val receiptNumberMessages = TextObservable()
  val customerSection = PersonReceiptSection(context)
  val partnerSection = PersonReceiptSection(context)
  val reportPrompts = TextObservable()
  val reportButton = ButtonObservable()
  /**
   * The map gives the label, visibility and action name, and the lambda passed with it dispatches
   * didSelectFinish to the view model.
   */
  val finishButton = ButtonObservable().apply {
    update(
      mutableMapOf(
        "label" to "Finish",
        "hidden" to false,
        "onTapped" to "didSelectFinish"
      )
    ) { updateEmploymentStatusViewModel.dispatchAction("didSelectFinish") }
  }

  /**
   * Replaces the parent's list, so the submit button observer is not registered here, but the
   * review information observer is kept. Empty or null timestamps and receipt numbers leave the
   * earlier text unchanged.
   */
  override fun getObservableIds(): List<String> {
    return listOf(
      viewObserve("timestamp") { timestamp: String? ->
        if (!timestamp.isNullOrEmpty()) {
          timestampMessages.setText("Submitted: $timestamp")
        }
      },
      viewObserve("receiptNumber") { receiptNumber: String? ->
        if (!receiptNumber.isNullOrEmpty()) {
          receiptNumberMessages.setText("Receipt number: $receiptNumber")
        }
      },
      globalObserve(updateEmploymentStatusViewModel.state?.name.orEmpty()) { data: Map<String, Any?>? -> onReceiptData(data) },
      observeReviewInformation()
    )
  }

  /**
   * Acts only when the data holds a receiptFlags entry that converts to a map. A missing or
   * non-Boolean isPartnered counts as false, while isSuccessful stays nullable.
   */
  private fun onReceiptData(data: Map<String, Any?>?) {
    val receiptFlags = data?.get("receiptFlags")?.toMapString()
    if (receiptFlags != null) {
      processReceiptFlags(
        receiptFlags,
        data?.get("isSuccessful") as? Boolean,
        data?.get("isPartnered") as? Boolean ?: false
      )
    }
  }

  /**
   * The prompt owner is built in steps and stays null unless at least one reporting flag is true.
   * For example, both true gives "your and your partner's", and only the partner flag gives "your
   * partner's". Report is offered only when the submission succeeded and that owner is non-null.
   * Otherwise the button is hidden with an empty label and action.
   */
  private fun processReceiptFlags(receiptFlags: Map<String, Any?>, isSuccessful: Boolean?, isPartnered: Boolean) {
    val reportingEnabled = receiptFlags["reportingEnabled"] as? Boolean
    val reportingEnabledPtr = receiptFlags["reportingEnabledPtr"] as? Boolean
    val reportPromptWho =
      if (reportingEnabled == true || reportingEnabledPtr == true) "" else null
    val reportPromptWho2 = if (reportingEnabled == true) reportPromptWho + "your " else reportPromptWho
    val reportPromptWho3 =
      if (reportingEnabled == true && reportingEnabledPtr == true) reportPromptWho2 + "and " else reportPromptWho2
    val reportPromptWho4 =
      if (reportingEnabledPtr == true) reportPromptWho3 + "your partner's" else reportPromptWho3
    val canReport = isSuccessful == true && reportPromptWho4 != null
    if (canReport) {
      reportPrompts.setText("Please select \u2018Report\u2019 below to declare $reportPromptWho4 current fortnight\u2019s earnings.")
      reportButton.update(
        mutableMapOf(
          "label" to "Report",
          "hidden" to false,
          "onTapped" to "report"
        )
      ) { launchRei(isPartnered, context) }
    } else {
      reportButton.update(
        mutableMapOf(
          "label" to "",
          "hidden" to true,
          "onTapped" to ""
        )
      )
    }
    // 0 = customer only, 1 = partner only, 2 = customer and partner
    when (receiptFlags["customerPartnerBoth"] as? Int ?: 0) {
      0 -> {
        showSubmissionResult(isSuccessful ?: false, "Your")
        customerSection.applyReportingNotices(receiptFlags, isSuccessful ?: false, false)
      }
      1 -> {
        showSubmissionResult(isSuccessful ?: false, "Your Partner")
        partnerSection.applyReportingNotices(receiptFlags, isSuccessful ?: false, true)
      }
      2 -> {
        showSubmissionResult(isSuccessful ?: false, "Your and your partner's")
        customerSection.applyReportingNotices(receiptFlags, isSuccessful ?: false, false)
        partnerSection.applyReportingNotices(receiptFlags, isSuccessful ?: false, true)
      }
    }
  }

  /**
   * The success message is the same for everyone, and whose is only used in the failure wording.
   */
  private fun showSubmissionResult(isSuccessful: Boolean, whose: String) {
    submissionTracker.setValue(isSuccessful)
    if (isSuccessful) {
      statusMessages.setText("Employment status update submitted successfully.")
    } else {
      statusMessages.setText("$whose employment status update has not been successful.")
    }
  }

  /**
   * Holds one person's receipt notices. The same class serves the customer and the partner, and
   * only the wording and flag key suffix differ.
   */
  class PersonReceiptSection(val context: Context) {
    val headlineSpan = SpannableObservable()
    val reportingDateText = DhsMarkDownTextViewObservable()
    val reportingNextText = DhsMarkDownTextViewObservable()
    val headline = DhsMarkDownTextViewObservable()
    val unableToUseText = DhsMarkDownTextViewObservable()
    val manualActionText = DhsMarkDownTextViewObservable()
    val noChangesMessages = TextObservable()
    val familyPaymentMessages = TextObservable()
    /**
     * Failed submissions only show the unable-to-use and manual-action contact notices. Successful
     * ones show the reporting, start date, no-change and family payment notices. A null
     * reportingEnabled skips the headline and both reporting texts.
     */
    fun applyReportingNotices(receiptFlags: Map<String, Any?>?, isSuccessful: Boolean, isPartner: Boolean) {
      // partner values use the same keys with a "Ptr" suffix
      val what = if (isPartner) "Ptr" else ""
      val tag = ""
      val reportingEnabled = receiptFlags?.get("reportingEnabled$what") as? Boolean
      val reportingDate = receiptFlags?.get("date$what") as? String
      val startDate = receiptFlags?.get("startDate$what") as? String
      val unableToUseService = receiptFlags?.get("unableToUseService$what") as? Boolean
      val manualAction = receiptFlags?.get("manualAction$what") as? Boolean
      val isChanged = receiptFlags?.get("isChanged$what") as? Boolean
      val isFTB = receiptFlags?.get("isFTB$what") as? Boolean
      val isCCS = receiptFlags?.get("isCCS$what") as? Boolean
      if (!isSuccessful) {
        if (unableToUseService == true) {
          val whom1 = if (isPartner) "Your Partner" else "You"
          val whom2 = if (isPartner) "their" else "your"
          unableToUseText.setTextIfNotNull(
            markdownTextView(context)
              .toSpanned(
                "$whom1 will not be able to use this service. [Contact us](https://www.humanservices.gov.au/individuals/contact-us) to discuss $whom2 changes."
              )
          )
        }
        if (manualAction == true) {
          val whom = if (!isPartner) "your" else "your partner's"
          manualActionText.setTextIfNotNull(
            markdownTextView(context)
              .toSpanned(
                "[Contact us](https://www.humanservices.gov.au/individuals/contact-us) to discuss $whom changes."
              )
          )
        }
      } else {
        if (reportingEnabled != null) {
          // Built only when a reporting date is present. "first" applies when reporting is being
          // enabled and "last" when it is ending.
          var text2 = if (!reportingDate.isNullOrEmpty()) {
            val prompt = if (reportingEnabled) "first" else "last"
            val whom = if (isPartner) "Their" else "Your"
            "$whom $prompt reporting date is $reportingDate"
          } else {
            null
          }
          if (reportingEnabled) {
            // The bold span covers only the "You: " or "Your Partner: " prefix, because the range
            // runs from 0 to the prefix length.
            headlineSpan.setSpannable(SpannableStringBuilder().apply {
              val boldStyle = StyleSpan(Typeface.BOLD)
              val prefix = if (isPartner) "Your Partner: " else "You: "
              append(prefix).setSpan(
                boldStyle,
                0,
                prefix.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
              )
              append("Have been placed on two weekly reporting.")
            })
          } else if (text2 != null) {
            headlineSpan.setSpannable(SpannableString(text2))
          }
          val obligationText = if (reportingEnabled) {
            val whom = if (isPartner) "your partner" else "you"
            val obligation = if (isPartner) "their" else "your"
            "This means $whom will need to tell us about $obligation income each fortnight. "
          } else {
            val whom1 = if (isPartner) "Your Partner" else "You"
            "$whom1 will be removed from two weekly reporting after that."
          }
          reportingDateText.setTextIfNotNull(
            markdownTextView(context)
              .toSpanned(obligationText)
          )
          // The date sentence moves to reportingNextText only when reporting is enabled, and an
          // empty string is used if there was no date. When reporting ends, that text is replaced
          // by the leave or termination payout contact notice.
          text2 = if (reportingEnabled) text2.orEmpty() else {
            val whom = if (isPartner) "your partner" else "you"
            "If $whom have received leave or termination payout, please [contact us](https://www.humanservices.gov.au/individuals/contact-us)."
          }
          reportingNextText.setTextIfNotNull(
            markdownTextView(context)
              .toSpanned(text2)
          )
        }
        // The started-work warning needs both enabled reporting and a non-empty start date.
        if (reportingEnabled == true && !startDate.isNullOrEmpty()) {
          val prefix: String = if (isPartner) {
            "If your partner has started work before $startDate, "
          } else {
            "If you have started work before $startDate, "
          }
          val whom = if (isPartner) "your partner" else "you"
          val obligation = if (isPartner) "their" else "your"
          headline.setTextIfNotNull(
            markdownTextView(context)
              .toSpanned(prefix + "please [contact us](https://www.humanservices.gov.au/individuals/contact-us) to provide more information. If $whom do not contact us, $obligation payments may stop.")
          )
        }
        // Only an explicit false shows this, so a missing isChanged adds no message.
        if (isChanged == false) {
          val prefix: String = if (isPartner) {
            "There are no changes to your partner's reporting obligations."
          } else {
            "There are no changes to your reporting obligations."
          }
          noChangesMessages.setText(prefix)
        }
        if (isFTB == true || isCCS == true) {
          val whom = if (isPartner) "your partner" else "you"
          val whom1 = if (!isPartner) "your" else "their"
          // FTB alone gives "Family Tax Benefit ", and both give "Family Tax Benefit and Child
          // Care Subsidy". CCS alone starts from tag before "Child Care Subsidy" is appended.
          var payment: String = if (isFTB == true) "Family Tax Benefit " else tag
          if (isFTB == true && isCCS == true) {
            payment += "and "
          }
          if (isCCS == true) {
            payment += "Child Care Subsidy"
          }
          familyPaymentMessages.setText("Our records show $whom are receiving $payment, please update $whom1 income estimate.")
        }
      }
    }
  }
}

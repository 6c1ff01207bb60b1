/*
 * Handles the script's income summary callback by reading one object argument, turning its fields
 * into app models and posting them as sticky events. A broadening debt message goes out first when
 * flagged. A coroutine on the given scope posts the year to date event only while a key-value
 * store flag is unset, so it can finish after the other events. The summary and its messages are
 * then posted after a navigation item update, and OnReceipt extends this class and calls this
 * method after posting its receipt.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import android.annotation.SuppressLint
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.services.fie.events.IncomeSummaryChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.MessageEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.YearToDateEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Common JS function that gets the incomeSummary from the VM and posts it
 * as a sticky event.
 */
open class OnIncomeSummaryChanged(private val lifecycleScope: CoroutineScope) : BaseFunction() {

  private fun getString(resId: Int): String = DHSApplication.instance.getString(resId)

  @SuppressLint("CheckResult")
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {
    // Read the json object argument
    val jsonObject = args[0] as NativeObject

    // A missing or null flag counts as false, and when it is true the payload must also carry
    // broadeningDebtHtml.
    if (jsonObject["showBroadeningDebtMessage"] as Boolean? == true) {
      val broadeningDebtHtml = jsonObject["broadeningDebtHtml"] as Map<*, *>
      MessageEvent(
              broadeningDebtHtml["title"] as String?,
              broadeningDebtHtml["content"] as String?,
              R.layout.fie_broadening_debt_message
      ).postSticky()
    }

    // Launched on the supplied scope, so the store read and write do not block the script call.
    lifecycleScope.launch {
      val keyValueStore = DatabaseRepositoryProvider.instance.getRepository()
      // Show the year to date message only once
      val stpMessageFlagValue = "year_to_date_message_shown"
      // An empty value means the message is not yet recorded as shown; the flag is written only
      // when the event is posted, so a non-current year leaves the check to run again on the next
      // call.
      if (keyValueStore.getString(stpMessageFlagValue).isEmpty()) {
        val isCurrentFinancialYear = jsonObject["isCurrentFinancialYear"] as Boolean? == true
        val showSTPMessage = jsonObject["showSTPMessage"] as Boolean? == true
        if (isCurrentFinancialYear && showSTPMessage) {
          YearToDateEvent().postSticky()
          keyValueStore.putString(stpMessageFlagValue, "true")
        }
      }
    }


    // Extract values
    val financialYear = jsonObject["financialYear"]?.toString() ?: ""
    // Any present value is converted with toString; a missing key yields an empty string.
    val combinedIncome = jsonObject["combinedIncome"]?.toString() ?: ""
    val showAllOtherIncomeTypesMessage =
            jsonObject["showAllOtherIncomeTypesMessage"] as Boolean? ?: false
    val selectedIncomeDecreaseReason = jsonObject["selectedIncomeDecreaseReason"]?.toString() ?: ""

    // Extract combinedIncomeComponents
    val combinedIncomeComponents = mutableListOf<CombinedIncomeComponent>()
    // A missing array leaves the component list empty; every element must be a NativeObject.
    val incomeComponents = jsonObject["customerAndPartnerIncome"] as NativeArray?
    incomeComponents?.forEach { component ->
      combinedIncomeComponents.add(CombinedIncomeComponent(component as NativeObject))
    }

    // Extract messages
    val incomeMessages = jsonObject["messages"] as NativeArray?
    val messages = mutableListOf<Message>()
    // Each message is kept by its string form, and whether the list is non-empty is passed to the
    // navigation item event below.
    incomeMessages?.forEach { message ->
      messages.add(Message(message.toString()))
    }

    // Update the navigation item display
    NavigationItemDisplayEvent(
            getString(R.string.ic_info_icon),
            messages.isNotEmpty()
    ).postSticky()

    // Transfer events
    IncomeSummaryChangedEvent(
            IncomeSummary(
                    financialYear,
                    combinedIncome,
                    showAllOtherIncomeTypesMessage,
                    combinedIncomeComponents,
                    selectedIncomeDecreaseReason
            ),
            messages
    ).postSticky()

    // Return base function
    return super.call(cx, scope, thisObj, args)
  }

}

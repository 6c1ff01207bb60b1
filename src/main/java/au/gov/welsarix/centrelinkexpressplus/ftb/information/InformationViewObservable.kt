/*
 * Feeds the information screen from bridge properties and handles its buttons. informationText is
 * rendered to a Spanned by DhsMarkdown and posted to text. entitlementButton is wired through
 * viewObserveButtonDispatchAction. topupButton and moneyYouOweButton get an onTapped entry put
 * into the incoming map before update, with local handlers. Those handlers check remote config,
 * then start ViewPaymentHistoryActivity or MoneyYouOweActivity through startIntent.
 */
package au.gov.welsarix.centrelinkexpressplus.ftb.information

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.myo.activities.MoneyYouOweActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbAbstractViewObservable
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbViewModel
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.viewpaymenthistory.ViewPaymentHistoryActivity
import au.gov.welsarix.widget.markwon.DhsMarkdown

import bridge.observer.JsObservable

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * context is used both for markdown rendering and for starting activities; it only gets a custom
 * transition when it is an Activity.
 */
class InformationViewObservable(viewModel: FtbViewModel, val context: Context) :
    FtbAbstractViewObservable(viewModel),
    JsObservable {

    val entitlementButtonAction = ActionHandler()
    val topupButtonAction = ActionHandler()
    val moneyYouOweButtonAction = ActionHandler()

    /**
     * Posted rather than set, so markdown results can come from any thread.
     */
    private val mutableText = MutableLiveData<Spanned>()
    val text: LiveData<Spanned> = mutableText


    override fun getObservableProperties(): List<String> {
        return listOf(
            viewObserve("informationText") { text: String? -> mutableText.postValue(DhsMarkdown.toMarkdown(context, text ?: ""))},
            viewObserveButtonDispatchAction("entitlementButton", entitlementButtonAction),
            viewObserve("topupButton") { button: MutableMap<String, Any?>? ->
                button?.put("onTapped", "dummy")
                // put is skipped on a null map, so update receives null unchanged.
                topupButtonAction.update(button) { input -> topupTapped(input) } },
            viewObserve("moneyYouOweButton") { button: MutableMap<String, Any?>? ->
                button?.put("onTapped", "dummy")
                moneyYouOweButtonAction.update(button) { input -> moneyYouOweTapped(input) } }
        )
    }


    private fun moneyYouOweTapped(input: String) {
        Logger.tag(TAG).debug("'moneyYouOweTapped(\"$input\")' called")

        val service = ServicesEnum.MONEY_YOU_OWE

        // When the service is reported unavailable the tap is dropped and nothing starts.
        if (service.isServiceNotAvailable(context, viewModel.remoteConfig)) {
            return
        }

        startIntent(MoneyYouOweActivity.createIntent(context, viewModel.session))
    }


    /**
     * Same flow as moneyYouOweTapped, but for payment history.
     */
    private fun topupTapped(input: String) {
        Logger.tag(TAG).debug("'topupTapped(\"$input\")' called")

        val service = ServicesEnum.VIEW_PAYMENT_HISTORY

        if (service.isServiceNotAvailable(context, viewModel.remoteConfig)) {
            return
        }

        startIntent(ViewPaymentHistoryActivity.createIntent(context, viewModel.session))
    }


    /**
     * Shared by both tap handlers, so every activity they start goes through the same transition
     * logic.
     */
    private fun startIntent(intent: Intent) {

        context.startActivity(intent)

        // overridePendingTransition exists only on Activity; with any other Context the transition
        // is left at its default.
        if (context is Activity) {
            context.overridePendingTransition(
                R.anim.bottom_slide_in,
                android.R.anim.fade_out
            )
        }
    }
}

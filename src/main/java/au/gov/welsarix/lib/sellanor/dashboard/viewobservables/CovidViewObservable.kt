/*
 * Backs the COVID extra-hours screen of the dashboard. The JavaScript side pushes data into the
 * @JsBinding properties, and their setters copy it into bindable fields, option lists, a receipt
 * status view and a success message. The didSelect methods send user actions back as named events
 * on the dhs-ccs-dashboard context. Review information can arrive before or after
 * reviewInformationView is attached. Both the jsReviewInformation setter and
 * tryAndGenerateReviewInformation therefore build the review view, and each does so only when both
 * the data and the view are non-null.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.widget.ReviewInformationView
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.lib.base.StringIds
import app.modules.base.lib.ccs.dashboard.EventBusHolder
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import app.shared.core.ui.text.DhsTextHolder
import app.core.common.ui.observable.WebViewObservable
import au.gov.welsarix.widget.enums.ReceiptStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CovidViewObservable(val context: Context) : BaseObservable() {

    @field:Bindable
    var hasPartner = false

    /**
     * Computed on every read, so it follows hasPartner: true selects the partnered paragraph id,
     * and false selects the single one.
     */
    val extraHoursParagraphText: String
        @Bindable
        get() : String = ContextUtils.getString(context,
                if (hasPartner) StringIds.extraHoursParagraphPartnered
                else StringIds.extraHoursParagraphSingle
        )

    @field:Bindable
    var successful = true

    @field:Bindable
    var timestamp = ""

    @field:Bindable
    var timestampVisible = false

    @field:Bindable
    var receiptNumberVisible = false

    @field:Bindable
    var receiptNumber = ""

    @field:Bindable
    var crnVisible = false

    @field:Bindable
    var crn = ""

    /**
     * Assigned by the view layer. While it is null, pushed review data is only stored in
     * jsReviewInformation and not rendered.
     */
    var reviewInformationView: ReviewInformationView? = null

    /**
     * Call this after assigning reviewInformationView to render review data that arrived earlier.
     * It does nothing if either side is still null. generateView is launched on the Main
     * dispatcher, so this can be called from any thread.
     */
    fun tryAndGenerateReviewInformation() {
        jsReviewInformation?.let { jsInfo ->
            reviewInformationView?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    it.generateView(jsInfo)
                }
            }
        }
    }

    fun didSelectBack() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", "didSelectBack")
    }

    fun didSelectNext() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", "didSelectNext")
    }

    fun didSelectCancel() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", "didSelectCancel")
    }

    fun didSelectClose() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", "didSelectClose")
    }

    fun didSelectFinish() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", "didSelectFinish")
    }

    fun didSelectAcceptDeclaration() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", "didAcceptDeclaration")
    }

    /**
     * A null push is stored but leaves hasPartner unchanged, so the last known value stays in
     * effect.
     */
    @JsBinding(context = "dhs-ccs-dashboard", spec = "covid.hasPartner")
    var jsIsPartnered: Boolean? = null
        set(value) {
            field = value
            value?.let {
                hasPartner = value
            }
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "covid.Question1Select")
    var jsQuestion1: Map<String, Any>? = null
        set(value) {
            field = value
            value?.let {
                // When an option is selected, its JavaScript method name is dispatched with no
                // arguments, and the second callback argument is ignored.
                question1.bindOptions(it) { jsMethod, _ ->
                    EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", jsMethod)
                }
            }
        }
    val question1 = IndexListOptionState()

    @JsBinding(context = "dhs-ccs-dashboard", spec = "covid.Question2Select")
    var jsQuestion2: Map<String, Any>? = null
        set(value) {
            field = value
            value?.let { map ->
                question2.bindOptions(map) { jsMethod, _ ->
                    EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", jsMethod)
                }
            }
        }
    val question2 = IndexListOptionState()

    /**
     * Shows the success or failure status derived from updateSuccess in the receipt.
     */
    val receiptStatus = WebViewObservable(context)

    @JsBinding(context = "dhs-ccs-dashboard", spec = "covid.receipt")
    var jsReceipt: Map<String, Any>? = null
        set(value) {
            field = value
            value?.let { receipt ->
                val success = (receipt["updateSuccess"] as? Boolean) ?: false
                receiptStatus.showStatus(ReceiptStatus.fromBoolean(success), if (success) "Success" else "Failed")
                successful = success
                if (success) {
                    successMessage.setText("Your application for extra activity hours (COVID-19) has been successfully submitted.")
                } else {
                    successMessage.setText("Update failed. Please try again later.")
                }
                // timestamp, receiptNumber and crn all follow the same rule. An absent key leaves
                // both value and visibility as they were. An empty string hides the field but
                // keeps its old value. A non-empty string sets the value and shows it. A present
                // value that is not a String throws at the cast.
                receipt["timestamp"]?.let {
                    it as String
                    if (it.isNotEmpty()) {
                        timestamp = it
                        timestampVisible = true
                    } else {
                        timestampVisible = false
                    }
                }
                receipt["receiptNumber"]?.let {
                    it as String
                    if (it.isNotEmpty()) {
                        receiptNumber = it
                        receiptNumberVisible = true
                    } else {
                        receiptNumberVisible = false
                    }
                }
                receipt["crn"]?.let {
                    it as String
                    if (it.isNotEmpty()) {
                        crn = it
                        crnVisible = true
                    } else {
                        crnVisible = false
                    }
                }
            }
        }

    /**
     * Renders at once if the view already exists. Otherwise the map is kept so
     * tryAndGenerateReviewInformation can render it later.
     */
    @JsBinding(context = "dhs-ccs-dashboard", spec = "covid.reviewInformation")
    var jsReviewInformation: Map<String, Any>? = null
        set(value) {
            field = value
            value?.let { jsInfo ->
                reviewInformationView?.let {
                    GlobalScope.launch(Dispatchers.Main) {
                        it.generateView(jsInfo)
                    }
                }
            }
        }

    /**
     * Filled by the jsReceipt setter with either the submitted wording or the failure wording.
     */
    val successMessage = DhsTextHolder()
}

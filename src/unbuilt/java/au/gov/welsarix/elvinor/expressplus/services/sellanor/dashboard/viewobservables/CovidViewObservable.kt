/*
 * Drives a COVID extra activity hours flow on the dashboard through data binding. The js-prefixed
 * properties are the inputs: each setter stores its map or flag and fans the contents out into
 * bindable fields, the two selection-list models, the receipt status and the success label. User
 * actions go the other way, each dispatching a fixed action name to the JS engine. Review
 * information is bound into an attached view on the main dispatcher, either when its data arrives
 * or later through tryAndGenerateReviewInformation.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.lifecycleScope
import app.annotations.FieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.AppHost
import au.gov.welsarix.centrelinkexpressplus.R
import lifecycle.ContextLifecycleResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CovidViewObservable(val context: Context, private val mainDispatcher: CoroutineDispatcher) : BaseObservable() {


    @FieldDescription(context = "dhs-ccs-dashboard", spec = "covid.hasPartner")
    var jsIsPartnered: Boolean? = null
        set(value) {
            field = value
            // Only a non-null value reaches hasPartner, so clearing jsIsPartnered keeps the last
            // answer.
            jsIsPartnered?.let {
                hasPartner = it
            }
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "covid.Question1Select")
    var jsQuestion1: Map<String, Any>? = null
        set(value) {
            field = value
            jsQuestion1?.let {
                // The selection parameter handed to the callback is not forwarded, so only the
                // method name reaches the engine; question2 below is wired the same way.
                question1.bindOptions(it) { method, parameter ->
                    AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", method)
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "covid.Question2Select")
    var jsQuestion2: Map<String, Any>? = null
        set(value) {
            field = value
            jsQuestion2?.let {
                question2.bindOptions(it) { method, parameter ->
                    AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", method)
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "covid.receipt")
    var jsReceipt: Map<String, Any>? = null
        set(value) {
            field = value

            jsReceipt?.let { receipt ->
                val success = (receipt["updateSuccess"] as? Boolean) ?: false
                receiptStatus.setStatus(success, if (success) "Success" else "Failed")
                // successful starts true, so the failure state appears only once a receipt has
                // been applied.
                this.successful = success
                if (success) {
                    successMessage.setOptionalLabel("Your application for extra activity hours (COVID-19) has been successfully submitted.")
                } else {
                    successMessage.setOptionalLabel("Update failed. Please try again later.")
                }

                (receipt["timestamp"] as String?)?.let { _timestamp ->
                    if (_timestamp.isNotEmpty()) {
                        // A non-empty string is stored and shown. An empty one hides the row but
                        // keeps the previous text, and an absent key changes nothing. A value of
                        // another type throws on the cast. Receipt number and CRN below follow the
                        // same rules.
                        this.timestamp = _timestamp
                        this.timestampVisible = true
                    } else {
                        this.timestampVisible = false
                    }
                }
                (receipt["receiptNumber"] as String?)?.let { _receiptNumber ->
                    if (_receiptNumber.isNotEmpty()) {
                        this.receiptNumber = _receiptNumber
                        this.receiptNumberVisible = true
                    } else {
                        this.receiptNumberVisible = false
                    }
                }
                (receipt["crn"] as String?)?.let { _crn ->
                    if (_crn.isNotEmpty()) {
                        this.crn = _crn
                        this.crnVisible = true
                    } else {
                        this.crnVisible = false
                    }
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "covid.reviewInformation")
    var jsReviewInformation: Map<String, Any>? = null
        set(value) {
            field = value
            jsReviewInformation?.let {
                // Binding happens only if the view is already attached and the context resolves to
                // a lifecycle owner; otherwise this arrival binds nothing, and
                // tryAndGenerateReviewInformation must be called later.
                reviewInformationView?.let { view ->
                    ContextLifecycleResolver.shared.lifecycleOwner(context)?.lifecycleScope?.launch(mainDispatcher) {
                        view.bindReviewInformation(it)
                    }
                }

            }
        }

    @Bindable
    var hasPartner: Boolean = false

    @Bindable
    var timestampVisible: Boolean = false

    @Bindable
    var receiptNumberVisible: Boolean = false

    @Bindable
    var crnVisible: Boolean = false

    /**
     * Assigned from outside; both the jsReviewInformation setter and
     * tryAndGenerateReviewInformation need it to be non-null before anything is bound.
     */
    var reviewInformationView: ReviewInformationView? = null

    val question1 = SelectionListModel()
    val question2 = SelectionListModel()
    /**
     * The jsReceipt setter pushes status here and into successMessage as the receipt arrives,
     * rather than these being read from jsReceipt on demand.
     */
    val receiptStatus = ReceiptStatusObservable(context)

    @Bindable
    var successful: Boolean = true

    /// Timestamp Strings
    @Bindable
    var timestamp: String = ""

    @Bindable
    var receiptNumber: String = ""

    @Bindable
    var crn: String = ""

    val successMessage = DhsLabelObservable()

    fun didSelectAcceptDeclaration() {
        // The action name sent here is didAcceptDeclaration, while the other handlers dispatch
        // names that match their own.
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", "didAcceptDeclaration")
    }

    fun didSelectBack() {
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", "didSelectBack")
    }

    fun didSelectCancel() {
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", "didSelectCancel")
    }

    fun didSelectClose() {
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", "didSelectClose")
    }

    fun didSelectFinish() {
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", "didSelectFinish")
    }

    fun didSelectNext() {
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", "didSelectNext")
    }


    @get: Bindable
    /**
     * Recomputed from hasPartner on every read, so it picks the partnered or single paragraph
     * resource current at that moment.
     */
    val extraHoursParagraphText: String
        get() = if (hasPartner) {
            context.resolveString(R.string.cdb_covid_extra_hours_para_4_partnered)
        } else {
            context.resolveString(R.string.cdb_covid_extra_hours_para_4_single)
        }

    /**
     * Covers a view attached after jsReviewInformation arrived; each call launches another bind on
     * the main dispatcher.
     */
    fun tryAndGenerateReviewInformation() {
        jsReviewInformation?.let { jsRev ->
            reviewInformationView?.let { view ->
                ContextLifecycleResolver.shared.lifecycleOwner(context)?.lifecycleScope?.launch(mainDispatcher) {
                    view.bindReviewInformation(jsRev)
                }
            }
        }
    }
}

/*
 * Declares the contract between a family income estimate view model and the layer behind it. init
 * receives the context, view model, base year and the financial year to jump to, and setupSession
 * passes the session, an eligibility flag and several end dates. The other methods are network
 * requests, their completion callbacks and user actions, alongside the state and helpText
 * properties.
 */
package fie.bridge

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.fie.FamilyIncomeEstimateViewModel
import au.gov.welsarix.elvinor.expressplus.services.fie.model.State

import bolts.Task

interface FieBridge {

    var state: State

    val helpText: String

    fun init(
        context: Context,
        viewModel: FamilyIncomeEstimateViewModel,
        baseYear: String,
        jumpToFinancialYear: String
    )

    fun setupSession(
        session: Session,
        isEligibleForPaymentChoice: Boolean,
        flyUpStartDate: String,
        flyUpEndDate: String,
        cvsEndDate: String,
        jobkeeperEndDate: String
    )

    /**
     * This overload matches the one above but also flags whether the user came in through the
     * dashboard.
     */
    fun setupSession(
        session: Session,
        isEligibleForPaymentChoice: Boolean,
        flyUpStartDate: String,
        flyUpEndDate: String,
        didEnterViaDashboard: Boolean,
        cvsEndDate: String,
        jobkeeperEndDate: String
    )

    fun getPchData(url: String, accessToken: String)

    fun validateFie(url: String, payload: String, accessToken: String)

    /**
     * The completion callbacks report a request id and body, either of which may be null, together
     * with the HTTP status code.
     */
    fun didCompleteHttpGet(id: String?, body: String?, statusCode: Int)

    fun didCompleteHttpPost(id: String?, body: String?, statusCode: Int)

    fun onDoneClicked()

    fun onDeclarationAccept(accepted: Boolean)

    fun retrieveFie(url: String, accessToken: String)

    fun updateFie(url: String, payload: String, accessToken: String)

    fun onReasonSelected(reason: String?)

    fun updatePartnerIncome(income: String?)

    fun updateCustomerIncome(income: String?)

    fun didSelectFinancialYear(finYr: String?)

    fun didSelectImportCalculator()

    fun didSelectEditIncomeComponent(label: String?)

    fun dismissAlert(id: String?)

    fun dismissConfirm(id: String?, outcome: Boolean)

    fun didSelectHome()

    fun didSelectLogout()

    fun didCompleteCountDown(id: String)

    fun goBack()

    fun clear()

    /**
     * Returns the ids asynchronously as a bolts Task; removeObservables takes a list of the same
     * string type.
     */
    fun createObservables(): Task<List<String>>

    fun removeObservables(observableIds: List<String>)
}

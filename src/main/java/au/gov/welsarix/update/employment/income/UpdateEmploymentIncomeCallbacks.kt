/*
 * Exposes one callback to the JS engine. When the script calls onGetSessionData, this class
 * answers by calling didGetSessionData on the view model. The reply is the session's map merged
 * with the customer and partner names supplied at construction.
 */
package au.gov.welsarix.update.employment.income

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.update.employment.income.withDefault
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session

@Keep
internal class UpdateEmploymentIncomeCallbacks(
        private val viewModel: AbstractJsEngineViewModel
, val session: Session
, private val customerFirstName: String
, private val customerLastName: String?=null
, private val partnerFirstName: String?=null
, private val partnerLastName: String?=null
) : JsMethodCollection {

    private val TAG = javaClass.simpleName

    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
            viewModel.registerMethod(this, this::onGetSessionData.name),
        )

    // Callbacks

    @Keep
    fun onGetSessionData() {
        Logger.withTag(TAG).log("onGetSessionData")

        // In Map plus, right-hand keys win, so these four name entries replace any same keys from
        // session.asMap(). Only the nullable names go through withDefault.
        viewModel.callMethod(
                "didGetSessionData", session.asMap() +
                    mapOf(
                        "customerFirstName" to customerFirstName,
                        "customerSurname" to customerLastName.withDefault(),
                        "partnerFirstName" to partnerFirstName.withDefault(),
                        "partnerSurname" to partnerLastName.withDefault()
            ))
    }
}

package app.base.core.modules.shared.service

import app.shared.feature.base.config.environment.EnvironmentConfig
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import bolts.Task

/**
 * The advances service. The feature script names each address (a path is taken under the
 * backend's base URL); reads are GETs and every other call posts the script's JSON. Each call
 * completes with the response body, or faults with it when the response is not a success.
 */
class AdvancesService(private val connection: DhsConnectionManager) {

    fun fetchAdvances(url: String?): Task<String> = Task.callInBackground {
        checked(address(url), connection.httpGetWithToken(address(url), ""))
    }

    fun submitAdvance(url: String, json: String): Task<String> = post(url, json)

    fun adjustRepayments(url: String, json: String): Task<String> = post(url, json)

    fun validate(url: String, json: String): Task<String> = post(url, json)

    fun validateRepaymentAmount(url: String, json: String): Task<String> = post(url, json)

    fun validateCreditCardPaymentOption(url: String, json: String): Task<String> = post(url, json)

    fun removeAdvance(url: String, json: String): Task<String> = post(url, json)

    fun makePayment(url: String, json: String): Task<String> = post(url, json)

    private fun post(url: String, json: String): Task<String> = Task.callInBackground {
        checked(address(url), connection.postJson(address(url), json, ""))
    }

    private fun address(url: String?): String {
        val path = url ?: ""
        return if (path.startsWith("http://") || path.startsWith("https://")) path
        else EnvironmentConfig.getInstance().baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }

    private fun checked(url: String, response: HttpResponse): String {
        val body = response.responseAsString
        if (!response.isSuccessful) {
            throw RuntimeException(body)
        }
        Logger.tag("AdvancesService").debug(url + "\n" + body)
        return body ?: ""
    }
}

package app.crm

import au.gov.welsarix.elvinor.network.HttpResponse

/**
 * Represents the different results that can occur from a CRM call.
 */
sealed class CallResult<out T> {

    /**
     * The CRM call was successful; the result may still be empty.
     */
    data class Success<out T>(val result: T) : CallResult<T>()

    /**
     * Represents an error from a crm response, carrying the [HttpResponse] and the optional cause.
     */
    data class Error(val response: HttpResponse, val throwable: Throwable?) : CallResult<Nothing>()
}
